package com.didi.sdk.business.api;

import android.util.Log;

/** The provider-side log, written to android.util.Log under the tag "LogProvider". */
public final class LogProvider {
    private static final LogProvider INSTANCE = new LogProvider();

    public static LogProvider getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i("LogProvider", msg);
    }
}
