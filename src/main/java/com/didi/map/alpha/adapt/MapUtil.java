package com.didi.map.alpha.adapt;

import android.os.Build;

import com.peltelin.driver.BuildConfig;

public final class MapUtil {
    /** The User-Agent the map requests send: app id and Android release. */
    public static String getUserAgent() {
        return BuildConfig.APPLICATION_ID + " Android/" + Build.VERSION.RELEASE;
    }
}
