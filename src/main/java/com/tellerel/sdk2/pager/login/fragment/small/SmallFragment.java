/*
 * Sub-account picker. It lists the user's sub-accounts and enters the game with the one tapped,
 * and tvSure jumps to the page that adds a new one.
 */
package com.tellerel.sdk2.pager.login.fragment.small;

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
        smalls(this::enterGame);
        click("tvSure", v -> jump("新增小号", NavUtils2.addNumLogin, null));
    }
}
