package com.tellerel.sdk2.pager.login.fragment.small;

import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

public class SmallFragment extends BaseFragment {
    public static SmallFragment newInstance() {
        return new SmallFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_small";
    }

    @Override
    protected void init() {
        request("small", SmallBean.Data.class, (SmallBean.Data data) -> list("listView", data.getSmall_list(),
                (parent, view, position, id) -> enterGame(data.getSmall_list().get(position))));
        click("tvSure", v -> jump("新增小号", NavUtils2.addNumLogin, null));
    }
}
