/*
 * Reports the device's full display width in pixels from system resources.
 */
package com.tellerel.sdk2.utils;

import android.content.res.Resources;

public class ViewUtils {
    public static int getScreenWidthSimple() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
