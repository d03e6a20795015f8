/*
 * Panel page for binding a phone: a code button, then a submit that sends the phone and the code
 * from their edit views through bind_phone and ends in done.
 */
package com.tellerel.sdk2.pager.weal.fragment.bindphone;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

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
        submit("tvSure", "bind_phone", String.class, this::done, "phone", "edtPhone", "code", "edtCode");
    }
}
