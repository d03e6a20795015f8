/*
 * Holds at most one indeterminate, non-cancelable spinner: starting one first dismisses the old,
 * and dismissing with none shown does nothing.
 */
package com.tellerel.sdk2.utils.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadDialog {
    private static ProgressDialog dialog;

    public static void loadingStart(Context context, String text) {
        dismissLoadingDialog();
        dialog = ProgressDialog.show(context, null, text, true, false);
    }

    public static void dismissLoadingDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
