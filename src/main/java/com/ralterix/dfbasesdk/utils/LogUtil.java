/*
 * Writes debug messages to the Android log under the dfbasesdk tag.
 */
package com.ralterix.dfbasesdk.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void log(String msg) {
        Log.d("dfbasesdk", msg);
    }
}
