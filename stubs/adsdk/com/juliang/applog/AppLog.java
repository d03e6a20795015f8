package com.juliang.applog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the ad attribution SDK that ThredSdk starts: the real one can't be had here.
 * It sends nothing; it records the app id it was started with and the events it was given.
 */
public class AppLog {
    private static String appId;
    private static final List<String> events = new ArrayList<>();

    public static void init(Context context, String appId) {
        AppLog.appId = appId;
    }

    public static String getAppId() {
        return appId;
    }

    public static void onEvent(String event) {
        events.add(event);
    }

    public static List<String> getEvents() {
        return events;
    }
}
