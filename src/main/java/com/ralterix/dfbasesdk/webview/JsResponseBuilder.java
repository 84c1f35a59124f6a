/*
 * Collects key-value pairs into one data object and wraps it with the action name as the reply to
 * a page's JS action. JSON errors are rethrown unchecked, so put calls can be chained.
 */
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds the answer to a page's JS action: {"action": ..., "data": {...}}. */
public class JsResponseBuilder {
    private final String action;
    private final JSONObject data = new JSONObject();

    public JsResponseBuilder(String action) {
        this.action = action;
    }

    public JsResponseBuilder put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /**
     * Each build makes a new wrapper around the same data object, so a later put also shows in
     * results already built.
     */
    public JSONObject build() {
        JSONObject response = new JSONObject();
        try {
            response.put("action", action).put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }
}
