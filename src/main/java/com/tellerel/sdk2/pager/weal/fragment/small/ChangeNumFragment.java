/*
 * Page for switching sub-accounts: the picked one becomes SdkState.currentSmall, the game's switch
 * listener is told, and the panel closes.
 */
package com.tellerel.sdk2.pager.weal.fragment.small;

import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.pager.BaseFragment;

public class ChangeNumFragment extends BaseFragment {
    public static ChangeNumFragment newInstance(Nav nav) {
        return new ChangeNumFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_changenum";
    }

    @Override
    protected void init() {
        smalls(small -> {
            // Stored first so the listener already sees the new sub-account as current.
            SdkState.currentSmall = small;
            KyzhManager.getInstance().switchSmallListener.success(small);
            close();
        });
    }
}
