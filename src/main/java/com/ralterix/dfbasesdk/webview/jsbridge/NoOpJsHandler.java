/*
 * Placeholder handler that only logs; handle always returns false, so callers treat every action
 * as unhandled.
 */
package com.ralterix.dfbasesdk.webview.jsbridge;

import com.ralterix.dfbasesdk.utils.LogUtil;

import org.json.JSONObject;

public class NoOpJsHandler implements JsHandler {

    @Override
    public boolean handle(String action, JSONObject param) {
        LogUtil.log("do nothing...");
        return false;
    }

    @Override
    public void onFinish() {
        LogUtil.log("do nothing...");
    }
}
