/*
 * A callback with no arguments, used as a plain signal.
 */
package com.tellerel.sdk2.listener;

public interface EmptyListener {
    void notice();
}
