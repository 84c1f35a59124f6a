/*
 * Singleton that writes info lines to logcat under the caller's tag. It is reached through
 * instance(), not getInstance().
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business-module log, written to android.util.Log. */
public final class BusinessLogger {
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    public static BusinessLogger instance() {
        return INSTANCE;
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
