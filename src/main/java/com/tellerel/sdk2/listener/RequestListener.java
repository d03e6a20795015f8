package com.tellerel.sdk2.listener;

/**
 * Answer of an ApiService request, called on the UI thread.
 */
public interface RequestListener<T> {
    void error(String s);

    void onSuccess(T t);
}
