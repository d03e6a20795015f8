/*
 * KyzhPayActivity reports every outcome of its page here, including a cancel.
 */
package com.tellerel.sdk2.listener;

/** success gets the server order id of a paid order; error gets the reason. */
public interface PayListener {
    void success(String orderId);

    void error(String msg);
}
