/*
 * Wraps the kyzh_sdk preferences file: init opens it, writes go out asynchronously through apply,
 * and clean wipes every key but the two flags. Every other method uses sp, so init must run first.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's saved settings in the game's shared preferences. */
public class SPUtils {
    private static final String AUTO_LOGIN = "auto_login";
    private static final String FLOAT_SHOW = "float_show";
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("kyzh_sdk", Context.MODE_PRIVATE);
    }

    public static void setSPAutoLogin(boolean autoLogin) {
        sp.edit().putBoolean(AUTO_LOGIN, autoLogin).apply();
    }

    public static void setFloatShow(boolean show) {
        sp.edit().putBoolean(FLOAT_SHOW, show).apply();
    }

    public static boolean isFloatShow() {
        // Defaults to true when never set.
        return sp.getBoolean(FLOAT_SHOW, true);
    }

    public static String getString(String key) {
        // A missing key reads as an empty string, never null.
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Removes everything but the auto-login and float flags. */
    public static void clean() {
        SharedPreferences.Editor editor = sp.edit();
        // getAll returns a copy and removals take effect only at apply, so removing keys does not
        // disturb this loop.
        for (String key : sp.getAll().keySet()) {
            if (!AUTO_LOGIN.equals(key) && !FLOAT_SHOW.equals(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
