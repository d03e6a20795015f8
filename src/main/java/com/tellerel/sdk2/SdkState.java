/*
 * Holds SDK state for the whole process in public static fields that any code can read and write
 * with no locking. Static initialisers set the defaults: empty strings for the account and app
 * fields, and flags off except window and page. The saved float-window coordinates start at -1,
 * which FloatWindow reads as no saved position.
 */
package com.tellerel.sdk2;

import com.tellerel.sdk2.beans.Config;
import com.tellerel.sdk2.beans.SmallBean;

public class SdkState {
    public static String userToken;
    public static Boolean debugMode;
    public static String sdkVersion;
    public static Boolean appCreated;
    public static Boolean initDone;
    public static String accountName;
    public static String accountPassword;
    public static String gamePackage;
    public static String appId;
    public static String appKey;
    public static SmallBean.Data.Small_list currentSmall;
    /**
     * Pixel position of the float window, saved during drags and on release; -1 until the first
     * save.
     */
    public static float floatX;
    public static float floatY;


    public static String phoneId;
    public static boolean windowEnabled;
    public static boolean pageEnabled;
    public static boolean loggedIn;

    public static void setWindowEnabled(boolean enabled) {
        SdkState.windowEnabled = enabled;
    }


    public static boolean isWindowEnabled() {
        return SdkState.windowEnabled;
    }

    public static void setPageEnabled(boolean enabled) {
        SdkState.pageEnabled = enabled;
    }

    public static boolean isPageEnabled() {
        return SdkState.pageEnabled;
    }
    public static String userId;
    public static String idCard;
    public static Config.Data config;
    static {
        debugMode = false;
        sdkVersion = "V-1.0.8";//sdk版本号
        appCreated = false;

        initDone = false;
        accountName = "";
        accountPassword = "";
        gamePackage = "";
        appId = "";
        appKey = "";
    }
    /**
     * The field initialiser runs before the static block below, so both assignments give false.
     */
    public static Boolean loadingEnabled=false;
    static {
        loadingEnabled=false;
        floatX=-1;
        floatY=-1;
        windowEnabled=true;
        pageEnabled=true;
        phoneId="";
    }
}
