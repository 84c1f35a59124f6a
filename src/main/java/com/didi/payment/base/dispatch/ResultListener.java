/*
 * Callback that receives the Payload a Loader produces.
 */
package com.didi.payment.base.dispatch;

public interface ResultListener {
    void onResult(Payload payload);
}
