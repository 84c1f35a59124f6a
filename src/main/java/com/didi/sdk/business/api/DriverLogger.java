/*
 * Singleton that writes driver-app lines to logcat. Calls that pass no tag use TAG. That includes
 * error, whose second argument is the throwable whose stack trace is logged.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The driver-app log, written to android.util.Log (one-argument forms under "DriverLogger"). */
public final class DriverLogger {
    private static final String TAG = "DriverLogger";
    private static final DriverLogger INSTANCE = new DriverLogger();

    public static DriverLogger getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
