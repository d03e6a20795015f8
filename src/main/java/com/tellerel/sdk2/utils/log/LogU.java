/*
 * Per-tag logger whose tag is Kyzh plus the given suffix, e.g. Login gives KyzhLogin;
 * String.valueOf turns a null message into "null".
 */
package com.tellerel.sdk2.utils.log;

import android.util.Log;

public class LogU {
    private final String tag;

    private LogU(String tag) {
        this.tag = "Kyzh" + tag;
    }

    public static LogU getInstance(String tag) {
        return new LogU(tag);
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
