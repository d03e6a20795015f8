package com.tellerel.sdk2.pager.weal.fragment.bindphone;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

/**
 * Binds a phone number to the user with the SMS code the server sent to it.
 */
public class PhoneFragment extends BaseFragment {
    public static PhoneFragment newInstance(Nav nav) {
        return new PhoneFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_phone";
    }

    @Override
    protected void init() {
        codeButton();
        click("tvSure", v -> {
            if (!empty(text("edtPhone"), text("edtCode"))) {
                request("bind_phone", String.class, this::done, "phone", text("edtPhone"), "code", text("edtCode"));
            }
        });
    }
}
