/*
 * Floating-ball panel's centre page: it shows the account and coin balance from the UserBallBean
 * it is given, lists the bean's menu, and posts the picked menu entry on the SDK's EventBus for
 * whatever subscriber opens it.
 */
package com.tellerel.sdk2.pager.weal.fragment.ball;

import android.os.Bundle;

import com.google.gson.Gson;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.init.KyzhManager;
import com.tellerel.sdk2.pager.BaseFragment;
import com.tellerel.sdk2.utils.eventbus.EventBus;

public class BallFragment extends BaseFragment {
    public static BallFragment newInstance(UserBallBean bean) {
        BallFragment fragment = new BallFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String layout() {
        return "kyzh_fragment_ball";
    }

    @Override
    protected void init() {
        UserBallBean bean = (UserBallBean) getArguments().getSerializable("bean");
        setText("tvAccount", bean.getAccount());
        setText("tvCoin", bean.getCoin());
        // The event is a Gson JSON String, not a menu object, so a @KyzhSubscribe parameter must
        // be a type that a String is an instance of.
        list(bean.getMenu(), position -> EventBus.getInstance().post(new Gson().toJson(bean.getMenu().get(position))));
        click("tvSwitch", v -> {
            // Data is cleared and the panel closed before the logout listener hears success, so
            // the listener runs once both are done.
            KyzhManager.getInstance().onCleanData();
            close();
            KyzhManager.getInstance().logoutListener.success();
        });
    }
}
