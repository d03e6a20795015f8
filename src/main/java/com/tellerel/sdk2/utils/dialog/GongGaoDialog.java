/*
 * Once-a-day notice: isTodayFirstStartApp compares today's date with the one saved under
 * gonggao_day, and the dialog's button saves today, so later checks that day return false.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.tellerel.sdk2.listener.EmptyListener;
import com.tellerel.sdk2.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The notice shown on the first start of a day. */
public class GongGaoDialog {
    /** True until today is recorded; save records it. */
    public static boolean isTodayFirstStartApp(Context context, boolean save) {
        // Formatted in the device's time zone; any stored value other than today's string,
        // including an unset key, counts as first.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        boolean first = !today.equals(SPUtils.getString("gonggao_day"));
        if (save) {
            SPUtils.putString("gonggao_day", today);
        }
        return first;
    }

    /** Closing it records today and tells the listener. */
    public static void loadingStart(final Context context, String gonggao, final EmptyListener listener) {
        // Not cancelable, so the button is the only way out and today is saved before the listener
        // runs.
        new AlertDialog.Builder(context).setTitle("公告").setMessage(gonggao).setCancelable(false)
                .setPositiveButton("我知道了", (dialog, which) -> {
                    isTodayFirstStartApp(context, true);
                    listener.notice();
                }).show();
    }
}
