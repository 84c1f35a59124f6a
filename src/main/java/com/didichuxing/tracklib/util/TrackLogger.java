/*
 * Writes tracker messages to logcat at info level under one tag.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public class TrackLogger {
    public static void log(String msg) {
        Log.i("SecurityTracker", msg);
    }
}
