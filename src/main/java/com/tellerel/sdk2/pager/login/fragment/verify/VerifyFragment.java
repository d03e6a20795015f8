/*
 * Identity check page. It sends the name and ID card number to verify and, on success, keeps the
 * card number in SdkState.idCard, toasts the server's message, and goes back.
 */
package com.tellerel.sdk2.pager.login.fragment.verify;

import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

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
        submit("tvSure", "verify", String.class, (String msg) -> {
            // Read from the view again when the answer arrives, so the stored value is whatever
            // the field holds at that moment.
            SdkState.idCard = text("edtIDCard");
            done(msg);
        }, "name", "edtName", "id_card", "edtIDCard");
    }
}
