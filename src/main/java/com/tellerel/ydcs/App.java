/*
 * Hands the application to the SDK in onCreate, before any activity starts.
 */
package com.tellerel.ydcs;

import android.app.Application;

import com.tellerel.sdk2.init.KyzhManager;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        KyzhManager.getInstance().onKyzhAppCreate(this);
    }
}
