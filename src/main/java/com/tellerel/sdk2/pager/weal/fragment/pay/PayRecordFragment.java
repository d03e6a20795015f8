package com.tellerel.sdk2.pager.weal.fragment.pay;

import com.google.gson.reflect.TypeToken;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        request("orders", new TypeToken<List<Map<String, String>>>() {
        }.getType(), (List<Map<String, String>> orders) -> {
            List<String> rows = new ArrayList<>();
            for (Map<String, String> order : orders) {
                rows.add(order.get("name") + "  ¥" + order.get("money") + "  " + order.get("state"));
            }
            list("listView", rows, null);
        });
    }
}
