/*
 * Singleton giving device facts. model() returns Build.MODEL, the model name the user sees.
 */
package com.didi.sdk.business.api;

import android.os.Build;

/** Facts about the device. */
public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String model() {
        return Build.MODEL;
    }
}
