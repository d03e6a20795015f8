/*
 * Shows a long-duration toast through one static call.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /** A null context (before onKyzhAppCreate) falls back to the running application. */
    public static void showL(Context context, String msg) {
        Toast.makeText(context != null ? context : AppUtils.invokeApp(), msg, Toast.LENGTH_LONG).show();
    }
}
