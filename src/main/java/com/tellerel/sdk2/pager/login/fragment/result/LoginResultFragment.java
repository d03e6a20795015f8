/*
 * Confirmation page shown after a sub-account is added. It loads the sub-account list again and
 * treats the last entry as the new one.
 */
package com.tellerel.sdk2.pager.login.fragment.result;

import com.tellerel.sdk2.beans.SmallBean;
import com.tellerel.sdk2.pager.BaseFragment;

import java.util.List;

/** Shows the newest sub-account, the one just added, and enters the game with it. */
public class LoginResultFragment extends BaseFragment {
    public static LoginResultFragment newInstance() {
        return new LoginResultFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_loginresult";
    }

    @Override
    protected void init() {
        request("small", SmallBean.Data.class, (SmallBean.Data data) -> {
            List<SmallBean.Data.Small_list> list = data.getSmall_list();
            // The last entry is taken as the newest, which depends on the server listing
            // sub-accounts in the order they were added. tvSure enters the game with that same
            // entry.
            setText("tvText", list.get(list.size() - 1).getName());
            click("tvSure", v -> enterGame(list.get(list.size() - 1)));
        });
    }
}
