/*
 * Panel page for changing the password: submit sends the old password from edtPsw as old and the
 * new one from edtPwd as password through change_psw, then calls done.
 */
package com.tellerel.sdk2.pager.weal.fragment.changepwd;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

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
        submit("tvSure", "change_psw", String.class, this::done, "old", "edtPsw", "password", "edtPwd");
    }
}
