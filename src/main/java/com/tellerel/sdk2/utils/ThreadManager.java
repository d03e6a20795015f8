/*
 * Eager singleton that runs work on the main thread through a main-Looper Handler, or on a cached
 * pool that reuses idle threads.
 */
package com.tellerel.sdk2.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManager {
    private static final ThreadManager instance = new ThreadManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return instance;
    }

    public void runOnUIThread(Runnable runnable) {
        // Always queues, so the runnable runs later even when called from the main thread.
        handler.post(runnable);
    }

    public void runOnBackground(Runnable runnable) {
        executor.execute(runnable);
    }
}
