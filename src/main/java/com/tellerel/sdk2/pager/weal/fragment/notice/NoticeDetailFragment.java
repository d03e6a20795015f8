/*
 * Shows one notice: newInstance copies its title and content out of the Nav's map into the
 * arguments, and init puts them into the two text views.
 */
package com.tellerel.sdk2.pager.weal.fragment.notice;

import android.os.Bundle;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;

import java.util.Map;

public class NoticeDetailFragment extends BaseFragment {
    public static NoticeDetailFragment newInstance(Nav nav) {
        // The Nav must carry a Map here; both values are cast to String, so a missing key gives
        // null text and a non-String value throws ClassCastException.
        Map<?, ?> notice = (Map<?, ?>) nav.getO();
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", (String) notice.get("title"));
        bundle.putString("content", (String) notice.get("content"));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_noticedetail";
    }

    @Override
    protected void init() {
        setText("tvTitle", getArguments().getString("title"));
        setText("tvContent", getArguments().getString("content"));
    }
}
