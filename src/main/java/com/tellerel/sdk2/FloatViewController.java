/*
 * Keeps at most one float ball at a time in a static field. show builds it on the given activity
 * and hide tears it down, after which show can build a new one. A click on the ball fetches the
 * user's data and opens the panel with it.
 */
package com.tellerel.sdk2;

import android.app.Activity;

import com.tellerel.sdk2.beans.UserBallBean;
import com.tellerel.sdk2.floatview.FloatView;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.SPUtils;
import com.tellerel.sdk2.utils.ToastUtils;
import com.tellerel.sdk2.utils.dialog.FloatDialogFragment;

/** Shows the float ball on the game's activity; its click opens the panel with the user's data. */
public class FloatViewController {
    /**
     * Non-null exactly while a ball is shown. The guard in show relies on this to avoid adding a
     * second ball.
     */
    private static FloatWindow floatWindow;

    public static void show(final Activity activity) {
        // Nothing is shown when SdkState turns the window off, when the saved setting hides the
        // ball, or when a ball already exists.
        if (!SdkState.isWindowEnabled() || !SPUtils.isFloatShow() || floatWindow != null) {
            return;
        }
        floatWindow = new FloatWindow(activity, activity.getWindowManager());
        floatWindow.addFloatView(new FloatView(activity));
        floatWindow.setClickListener(v -> {
            // With pages turned off, the ball stays on screen but clicking it does nothing.
            if (!SdkState.isPageEnabled()) {
                return;
            }
            ApiService.request("user", UserBallBean.class, new RequestListener<UserBallBean>() {
                @Override
                public void error(String s) {
                    ToastUtils.showL(activity, s);
                }

                @Override
                public void onSuccess(UserBallBean bean) {
                    FloatDialogFragment.show(activity.getFragmentManager(), bean);
                }
            });
        }, () -> {
        });
    }

    /** Removes the ball if one is shown. */
    public static void hide(int type) {
        if (floatWindow != null) {
            // Delayed messages are dropped first, then the view is removed and the field cleared
            // so show may run again.
            floatWindow.cancelDelayedMessages();
            floatWindow.removeFloatView(floatWindow.floatView);
            floatWindow = null;
        }
    }
}
