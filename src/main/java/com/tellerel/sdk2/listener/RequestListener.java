/*
 * Generic answer callback for ApiService.request. It is always called on the UI thread with either
 * an error message or the parsed data.
 */
package com.tellerel.sdk2.listener;

public interface RequestListener<T> {
    void error(String s);

    void onSuccess(T t);
}
