/*
 * A login page offering a one-tap account, plus links to the account and phone pages. tvSure calls
 * fast_login and shows the answer's account and password. Only then does tvEnter appear, and it
 * logs in with that same answer.
 */
package com.tellerel.sdk2.pager.login.fragment.login;

import android.view.View;

import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

import java.util.Map;

/**
 * One-tap login: the server makes an account with a generated name and password, which the page
 * shows until the player goes on.
 */
public class FastLoginFragment extends BaseFragment {
    public static FastLoginFragment newInstance() {
        return new FastLoginFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_fastlogin";
    }

    @Override
    protected void init() {
        // Each tap creates a new account and rebinds tvEnter to the newest answer.
        click("tvSure", v -> request("fast_login", Map.class, (Map<String, String> user) -> {
            setText("tvAccount", "账号: " + user.get("account") + "\n密码: " + user.get("password"));
            find("tvEnter").setVisibility(View.VISIBLE);
            click("tvEnter", e -> login(user));
        }));
        click("tvUserLogin", v -> jump("账号登录", NavUtils2.userLogin, null));
        click("tvPhoneLogin", v -> jump("手机登录", NavUtils2.phoneLogin, null));
    }
}
