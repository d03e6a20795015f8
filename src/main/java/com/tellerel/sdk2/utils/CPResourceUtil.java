/*
 * Resolves id and layout names to resource ids within KyzhSdk.Kyzhcontext's own package; an
 * unknown name yields 0, as Resources.getIdentifier returns.
 */
package com.tellerel.sdk2.utils;

import com.tellerel.sdk2.init.KyzhSdk;

/** Looks resources up by name in the game's package, where the SDK's resources are merged. */
public class CPResourceUtil {
    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    private static int getIdentifier(String name, String type) {
        return KyzhSdk.Kyzhcontext.getResources().getIdentifier(name, type, KyzhSdk.Kyzhcontext.getPackageName());
    }
}
