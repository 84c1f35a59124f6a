/*
 * Singleton that writes info and error lines to logcat under the caller's tag. It is reached
 * through the public instance field or getInstance().
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The driver log, written to android.util.Log. */
public final class DiLogger {
    public static final DiLogger instance = new DiLogger();

    public static DiLogger getInstance() {
        return instance;
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
