package com.didi.sdk.map.common.base;

import android.util.Log;

/** Log line of the map pin's snap ("adsorb") decisions. */
public class AdsorbUtils {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
