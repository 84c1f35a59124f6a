/*
 * Supplies one fixed application identifier through a static getter; never instantiated.
 */
package com.didi.sdk.audiorecorder.util;

public final class AppId {

    private static final String APP_ID = "2010000001";

    private AppId() {

    }

    public static String getAppId() {
        return APP_ID;
    }

}
