/*
 * Loads a Payload, with or without a context and parameter string, and reports it to a
 * ResultListener.
 */
package com.didi.payment.base.dispatch;

import android.content.Context;

public interface Loader {
    void load(ResultListener listener);
    void load(Context context, String params, ResultListener listener);
}
