/*
 * Registration page. It sends the account and password to register and, as a login does, keeps the
 * returned session and moves on to the sub-account list.
 */
package com.tellerel.sdk2.pager.login.fragment.register;

import com.tellerel.sdk2.pager.BaseFragment;

import java.util.Map;

public class RegisterFragment extends BaseFragment {
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_register";
    }

    @Override
    protected void init() {
        submit("tvSure", "register", Map.class, this::login, "account", "edtUser", "password", "edtPsw");
    }
}
