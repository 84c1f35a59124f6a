/*
 * Forwards each handle and onFinish call to a replaceable delegate. The delegate starts as a no-op
 * handler, so calls made before setDelegate only log, and handle returns false.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import org.json.JSONObject;

public class DelegatingJsHandler extends JsHandlerBase {

    private JsHandler delegate = new NoOpJsHandler();

    public void setDelegate(JsHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String action, JSONObject param) {
        return delegate.handle(action, param);
    }

    @Override
    public void onFinish() {
        delegate.onFinish();
    }
}
