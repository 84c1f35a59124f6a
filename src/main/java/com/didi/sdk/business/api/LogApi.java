package com.didi.sdk.business.api;

import android.util.Log;

/** The API-module log: getLogger() writes to android.util.Log (one-argument forms under "LogApi"). */
public final class LogApi {
    private static final LogApi LOGGER = new LogApi();

    public static LogApi getLogger() {
        return LOGGER;
    }

    public void info(String msg) {
        Log.i("LogApi", msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
