package com.sdk.poibase;

import android.util.Log;

/** Logs tracking lines of the poi base. */
public final class TrackLogger {
    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
