/*
 * Page for buying coin: submit sends the amount from edtMoney through the buy action, reads the
 * reply as a Map, and opens its url in BrowserActivity titled 收银台.
 */
package com.tellerel.sdk2.pager.weal.fragment.pay;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.pager.browser.BrowserActivity;

import java.util.Map;

public class BuyCoinFragment extends BaseFragment {
    public static BuyCoinFragment newInstance(Nav nav) {
        return new BuyCoinFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_pay";
    }

    @Override
    protected void init() {
        submit("tvSure", "buy", Map.class, (Map<String, String> order) -> BrowserActivity.start(getActivity(), "收银台", order.get("url")), "money", "edtMoney");
    }
}
