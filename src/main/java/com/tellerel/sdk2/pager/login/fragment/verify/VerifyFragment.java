package com.tellerel.sdk2.pager.login.fragment.verify;

import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

/**
 * Real-name check: the server checks the ID card number's form and records it.
 */
public class VerifyFragment extends BaseFragment {
    public static VerifyFragment newInstance(Nav nav) {
        return new VerifyFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_verify";
    }

    @Override
    protected void init() {
        click("tvSure", v -> {
            final String idCard = text("edtIDCard");
            if (!empty(text("edtName"), idCard)) {
                request("verify", String.class, (String msg) -> {
                    SdkState.idCard = idCard;
                    done(msg);
                }, "name", text("edtName"), "id_card", idCard);
            }
        });
    }
}
