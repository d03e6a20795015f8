package com.tellerel.sdk2.pager.login.fragment.register;

import com.tellerel.sdk2.pager.BaseFragment;

import java.util.Map;

/**
 * A new account with a password; it is logged in at once.
 */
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
        click("tvSure", v -> {
            if (!empty(text("edtUser"), text("edtPsw"))) {
                request("register", Map.class, this::login, "account", text("edtUser"), "password", text("edtPsw"));
            }
        });
    }
}
