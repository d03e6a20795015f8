/*
 * Creates a sub-account from the name in edtName through add_small and, on success, jumps to the
 * result page. The result page then loads the list itself.
 */
package com.tellerel.sdk2.pager.login.fragment.small;

import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

public class AddSmallFragment extends BaseFragment {
    public static AddSmallFragment newInstance() {
        return new AddSmallFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_addnumlogin";
    }

    @Override
    protected void init() {
        submit("tvSure", "add_small", SmallBean.Data.Small_list.class, small -> jump("登录成功", NavUtils2.loginResult, null), "name", "edtName");
    }
}
