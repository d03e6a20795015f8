package com.tellerel.sdk2.pager.weal.fragment.changepwd;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

/**
 * Changes the password: the old one, then the new one.
 */
public class ChangePswFragment extends BaseFragment {
    public static ChangePswFragment newInstance(Nav nav) {
        return new ChangePswFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_changepsw";
    }

    @Override
    protected void init() {
        click("tvSure", v -> {
            if (!empty(text("edtPsw"), text("edtPwd"))) {
                request("change_psw", String.class, this::done, "old", text("edtPsw"), "password", text("edtPwd"));
            }
        });
    }
}
