/*
 * Holds one static Context for code that has no activity at hand.
 */
package com.tellerel.sdk2.init;

import android.content.Context;

/** The game's application context, set by KyzhManager.onKyzhAppCreate. */
public class KyzhSdk {
    public static Context Kyzhcontext;
}
