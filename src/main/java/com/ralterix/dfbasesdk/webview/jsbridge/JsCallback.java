/*
 * Receives the response builder that a handler passes to sendResponse.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.webview.JsResponseBuilder;

public interface JsCallback {

    void onResponse(JsResponseBuilder builder);
}
