package com.tellerel.sdk2.pager.weal.fragment.notice;

import com.google.gson.reflect.TypeToken;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoticeFragment extends BaseFragment {
    public static NoticeFragment newInstance(Nav nav) {
        return new NoticeFragment();
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_notice";
    }

    @Override
    protected void init() {
        request("notices", new TypeToken<List<Map<String, String>>>() {
        }.getType(), (List<Map<String, String>> notices) -> {
            List<String> titles = new ArrayList<>();
            for (Map<String, String> notice : notices) {
                titles.add(notice.get("title"));
            }
            list("listView", titles, (parent, view, position, id) -> jump(titles.get(position), NavUtils2.noticeDetail, notices.get(position)));
        });
    }
}
