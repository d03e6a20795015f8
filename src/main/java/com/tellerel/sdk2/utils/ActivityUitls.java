/*
 * Keeps an ordered list of live activities, oldest first, fed by lifecycle callbacks that init
 * registers on the Application; getTopActivity reads it newest-first. Activities created before
 * init runs are never recorded, so init has to be called early.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Tracks the game's live activities through the application's lifecycle callbacks. */
public class ActivityUitls {
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A repeated onActivityCreated for the same instance adds no duplicate.
                if (!activities.contains(activity)) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /** The newest activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        // Walks down from the newest entry, so with [A, B] where B is finishing the result is A;
        // an empty list, or one where every activity is finishing, gives null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }
}
