/*
 * Page for adding a sub-account: submit sends the name from edtName through add_small, parses the
 * reply as a Small_list and passes done a message naming the new sub-account.
 */
package com.tellerel.sdk2.pager.weal.fragment.small;

import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.pager.BaseFragment;

public class AddNumFragment extends BaseFragment {
    public static AddNumFragment newInstance() {
        return new AddNumFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_addnum";
    }

    @Override
    protected void init() {
        submit("tvSure", "add_small", SmallBean.Data.Small_list.class, (SmallBean.Data.Small_list small) -> done("已添加小号 " + small.getName()), "name", "edtName");
    }
}
