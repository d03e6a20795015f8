/*
 * Account and password login. tvSure sends edtUser and edtPsw to login and stores the session from
 * the answer. tvRegister and tvPhoneLogin jump to the other pages.
 */
package com.tellerel.sdk2.pager.login.fragment.login;

import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

import java.util.Map;

public class UserLoginFragment extends BaseFragment {
    public static UserLoginFragment newInstance() {
        return new UserLoginFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_userlogin";
    }

    @Override
    protected void init() {
        submit("tvSure", "login", Map.class, this::login, "account", "edtUser", "password", "edtPsw");
        click("tvRegister", v -> jump("注册", NavUtils2.register, null));
        click("tvPhoneLogin", v -> jump("手机登录", NavUtils2.phoneLogin, null));
    }
}
