/*
 * Lists the notices record set with each row labelled by its title; picking a row jumps, under
 * that title, to the notice detail page with the picked record.
 */
package com.tellerel.sdk2.pager.weal.fragment.notice;

import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.NavUtils2;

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
        records("notices", notice -> notice.get("title"), notice -> jump(notice.get("title"), NavUtils2.noticeDetail, notice));
    }
}
