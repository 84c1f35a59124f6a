package com.didi.sdk.business.api;

import android.util.Log;

/** The request-API log, written to android.util.Log under the tag "ApiLogger". */
public final class ApiLogger {
    private static final ApiLogger INSTANCE = new ApiLogger();

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public void error(String msg) {
        Log.e("ApiLogger", msg);
    }
}
