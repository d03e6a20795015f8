/*
 * Shows a full-screen transparent dialog whose content is driven by navigation messages passed as
 * JSON over the SDK's EventBus. Either show overload stores one Serializable argument, a Nav or a
 * UserBallBean, then shows the dialog. onCreateView inflates a layout that depends on orientation.
 * onStart stretches the window, positions it and hides the system bars. onViewCreated subscribes
 * the fragment, then posts an initial Nav as JSON, and onMessage turns each JSON string back into
 * a Nav for NavUtils2.jumpTo; the subscription is dropped in onDismiss.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tellerel.sdk2.R;
import com.tellerel.sdk2.beans.Nav;
import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.utils.ActivityUitls;
import com.tellerel.sdk2.utils.AppUtils;
import com.tellerel.sdk2.utils.CPResourceUtil;
import com.tellerel.sdk2.utils.NavUtils2;
import com.tellerel.sdk2.utils.eventbus.EventBus;
import com.tellerel.sdk2.utils.eventbus.KyzhSubscribe;
import com.google.gson.Gson;

public class FloatDialogFragment extends DialogFragment {

    private View view;
    private FrameLayout frame_content;
    private static final String ROOT_FRAGMENT_TAG = "root_fragment";
    /**
     * Target read from the "nav" argument; when it stays null, onViewCreated posts a ball Nav
     * built around userBallBean instead.
     */
    private Nav jumpNav;
    /**
     * Payload read from the "bean" argument, used only when no Nav was passed.
     */
    private UserBallBean userBallBean;

    /**
     * 隐藏状态栏
     */
    private void hideStatusBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Acts only on API 21 and up; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the bar
     * colours to take effect.
     */
    private void setTransparentSystemBars(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }


    public static void show(FragmentManager manager,Nav nav) {
        DialogFragment fragment = new FloatDialogFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("nav", nav);
        fragment.setArguments(argument);
        fragment.show(manager, "FloatDialogFragment");
    }

    /**
     * Leaves "nav" unset, so onViewCreated takes the ball-page branch with this bean.
     */
    public static void show(FragmentManager manager,UserBallBean bean) {
        DialogFragment fragment = new FloatDialogFragment();
        Bundle argument = new Bundle();
        argument.putSerializable("bean", bean);
        fragment.setArguments(argument);
        fragment.show(manager, "FloatDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.KyzhSDKTransparent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is looked up by name at runtime, so the landscape and portrait resources must
        // both exist under these names.
        int id = CPResourceUtil.getLayoutId(AppUtils.isLand(getActivity()) ? "kyzh_activity_weal_land" : "kyzh_activity_weal");
        return inflater.inflate(id, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pairs with the register call in onViewCreated, so a closed dialog no longer receives
        // messages.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (null != window) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams wlp = window.getAttributes();
                // Orientation is read from the top activity here, not from getActivity() as in the
                // other methods.
                boolean isLand = AppUtils.isLand(ActivityUitls.getTopActivity());
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (isLand) {
                    // In landscape the full-size window is anchored at the top start corner; in
                    // portrait it is anchored to the bottom.
                    wlp.gravity = Gravity.START | Gravity.TOP;
                } else {
                    wlp.gravity = Gravity.BOTTOM;
                }
                window.setAttributes(wlp);
                setTransparentSystemBars(window);
                hideStatusBar(window);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        frame_content = view.findViewById(CPResourceUtil.getId("frame_content"));
        // A tap on this view closes the dialog.
        view.findViewById(CPResourceUtil.getId("view")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatDialogFragment.this.dismiss();
            }
        });
        // Only in portrait is frame_content pinned to the bottom; landscape keeps its layout
        // params from the XML.
        if (!AppUtils.isLand(getActivity())) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM;
            frame_content.setLayoutParams(layoutParams);
        }
        // Subscribing before the post below means the fragment is already registered when its
        // first Nav JSON goes out.
        EventBus.getInstance().register(this);
        // Missing arguments raise here and are ignored, leaving both fields null, so the ball Nav
        // is then posted with a null payload.
        try {
            jumpNav = (Nav) getArguments().getSerializable("nav");
            userBallBean = (UserBallBean) getArguments().getSerializable("bean");
        }catch (Exception e){

        }
        if (jumpNav == null) {
            // Builds a non-back Nav of type NavUtils2.KyzhBall that carries userBallBean as its
            // payload, then sends it as JSON.
            EventBus.getInstance().post(new Gson().toJson(new Nav.NavBuilder("悬浮球", NavUtils2.KyzhBall).setO(userBallBean).setBack(false).build()));
        } else {
            EventBus.getInstance().post(new Gson().toJson(jumpNav));
        }
    }

    @KyzhSubscribe
    public void onMessage(String json){
        try {
            Nav nav = new Gson().fromJson(json, Nav.class);
            NavUtils2.jumpTo(this,nav);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
