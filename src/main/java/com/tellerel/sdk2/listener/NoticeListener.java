/*
 * Receives the notice text from ApiService.getNotice, or the error message if that request fails.
 */
package com.tellerel.sdk2.listener;

public interface NoticeListener {
    void success(String notice);

    void error(String msg);
}
