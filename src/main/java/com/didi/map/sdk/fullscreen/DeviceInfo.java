package com.didi.map.sdk.fullscreen;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {

    /** The device brand in lower case ("oppo", "vivo", ...). */
    public static String getBrand() {
        return Build.BRAND.toLowerCase(Locale.ROOT);
    }
}
