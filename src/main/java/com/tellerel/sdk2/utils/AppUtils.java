/*
 * App-level helpers: finding the running Application reflectively, reading the server address from
 * manifest meta-data, recording the game package, reading an asset whole, and testing orientation.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tellerel.sdk2.SdkState;
import com.tellerel.sdk2.init.KyzhSdk;

import java.io.IOException;
import java.util.Scanner;

public class AppUtils {
    /** The running application, from ActivityThread, or null. */
    public static Application invokeApp() {
        try {
            // currentApplication is static, so invoke takes a null receiver; any reflective
            // failure returns null instead of throwing.
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The SDK server's address from the manifest's meta-data KYZH_SERVER, or null. */
    public static String getMETADATA() {
        try {
            // Needs KyzhSdk.Kyzhcontext set first; metaData is null when the manifest declares no
            // meta-data.
            Bundle metaData = KyzhSdk.Kyzhcontext.getPackageManager().getApplicationInfo(KyzhSdk.Kyzhcontext.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("KYZH_SERVER");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Keeps the game's package for the panel's app jump. */
    public static String getAppChannel(Context context) {
        // Stores the package in SdkState.gamePackage and returns that same value in one
        // expression.
        return SdkState.gamePackage = context.getPackageName();
    }

    public static StringBuilder readAssetsFile(Context context, String name) {
        try (Scanner scanner = new Scanner(context.getAssets().open(name), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token.
            return new StringBuilder(scanner.useDelimiter("\\A").next());
        } catch (IOException e) {
            // A missing or unreadable asset yields an empty builder rather than an exception.
            return new StringBuilder();
        }
    }

    public static boolean isLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
