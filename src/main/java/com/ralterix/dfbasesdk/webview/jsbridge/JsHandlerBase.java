/*
 * Gives handlers an optional callback for sending responses back.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsResponseBuilder;

public abstract class JsHandlerBase implements JsHandler {

    private JsCallback callback;

    public void setCallback(JsCallback callback) {
        this.callback = callback;
    }

    /**
     * The method is final, so subclasses keep the null check; a response sent while no callback is
     * set is dropped.
     */
    public final void sendResponse(JsResponseBuilder builder) {
        if (callback != null) {
            callback.onResponse(builder);
        }
    }
}
