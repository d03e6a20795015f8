/*
 * Lists the orders record set, passing no click handler.
 */
package com.tellerel.sdk2.pager.weal.fragment.pay;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

public class PayRecordFragment extends BaseFragment {
    public static PayRecordFragment newInstance(Nav nav) {
        return new PayRecordFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_payrecord";
    }

    @Override
    protected void init() {
        // Each row joins name, money and state, e.g. name 60元宝, money 6 and state S give "60元宝  ¥6
        // S".
        records("orders", order -> order.get("name") + "  ¥" + order.get("money") + "  " + order.get("state"), null);
    }
}
