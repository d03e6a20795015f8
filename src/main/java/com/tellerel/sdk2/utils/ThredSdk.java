/*
 * Guards the AppLog start on a present app id, and offers a one-event test hook.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.text.TextUtils;

import com.juliang.applog.AppLog;
import com.tellerel.sdk2.SdkState;

/** Starts the ad attribution SDK with the Juliang app id from the server's config. */
public class ThredSdk {
    public static void JuLianginit(Context context) {
        // TextUtils.isEmpty covers both null and empty, so a config without the id skips init;
        // SdkState.config itself must already be set.
        if (!TextUtils.isEmpty(SdkState.config.getJuliang_appid())) {
            AppLog.init(context, SdkState.config.getJuliang_appid());
        }
    }

    /** Sends a test event, for an app id that marks a test game ("cskyzh&..."). */
    public static void test() {
        AppLog.onEvent("kyzh_test");
    }
}
