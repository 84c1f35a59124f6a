/*
 * Singleton, reached through getInstance() or instance(), that writes logcat lines. log writes at
 * info level, logError at error and warn at warning, each under the caller's tag or TAG.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/** The business log, written to android.util.Log; one-argument forms go under the tag "LogService". */
public final class LogService {
    private static final String TAG = "LogService";
    private static final LogService INSTANCE = new LogService();

    public static LogService getInstance() {
        return INSTANCE;
    }

    public static LogService instance() {
        return INSTANCE;
    }

    public void log(String msg) {
        Log.i(TAG, msg);
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * The throwable's stack trace is logged along with the message.
     */
    public void logError(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public void warn(String msg) {
        Log.w(TAG, msg);
    }

    public void warn(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
