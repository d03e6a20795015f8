/*
 * Phone-number login. tvCode asks the server for an SMS code, and tvSure sends the phone and code
 * to phone_login and logs in with the answer. tvUserLogin switches to account login.
 */
package com.tellerel.sdk2.pager.login.fragment.login;

import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

import java.util.Map;

public class PhoneLoginFragment extends BaseFragment {
    public static PhoneLoginFragment newInstance() {
        return new PhoneLoginFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_phonelogin";
    }

    @Override
    protected void init() {
        codeButton();
        submit("tvSure", "phone_login", Map.class, this::login, "phone", "edtPhone", "code", "edtCode");
        click("tvUserLogin", v -> jump("账号登录", NavUtils2.userLogin, null));
    }
}
