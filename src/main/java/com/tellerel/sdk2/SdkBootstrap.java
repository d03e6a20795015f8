/*
 * Holds the server base address that every ApiService request is built on, and wraps two startup
 * requests. prepare has to run first because request joins baseUrl with the action, and getConfig
 * stores its result in SdkState.config.
 */
package com.tellerel.sdk2;

import android.text.TextUtils;

import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.listener.BooleanListener;
import com.tellerel.sdk2.listener.RequestListener;
import com.tellerel.sdk2.utils.AppUtils;

/** Finds the SDK server and fetches the game's config from it. */
public class SdkBootstrap {
    /**
     * Read by every ApiService request when it builds the URL.
     */
    public static String baseUrl;

    /** Takes the server address from the manifest; false when it is missing. */
    public static void prepare(BooleanListener listener) {
        baseUrl = AppUtils.getMETADATA();
        // An empty or null address reports false, so the caller can stop before any request is
        // made.
        listener.result(!TextUtils.isEmpty(baseUrl));
    }

    /** Sets SdkState.config before the listener hears of it. */
    public static void getConfig(final RequestListener<Config.Data> listener) {
        ApiService.request("config", Config.Data.class, new RequestListener<Config.Data>() {
            @Override
            public void error(String s) {
                listener.error(s);
            }

            @Override
            public void onSuccess(Config.Data data) {
                SdkState.config = data;
                listener.onSuccess(data);
            }
        });
    }

    public static void reportLog(String log, RequestListener<String> listener) {
        // The log text goes as a single form field named log.
        ApiService.request("log", String.class, listener, "log", log);
    }
}
