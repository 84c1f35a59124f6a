// Stands in for the tracking SDK's entry point: each event is written with its attributes to the log
// (tag "Omega") instead of being uploaded.
package com.didichuxing.omega.sdk.init;

import android.content.Context;
import android.util.Log;

import com.didichuxing.omega.sdk.common.OmegaConfig;

import java.util.Map;

public final class OmegaSDK {
    private static Context context;

    private OmegaSDK() {
    }

    public static void init(Context context) {
        OmegaSDK.context = context.getApplicationContext();
        OmegaConfig.IS_INIT = true;
    }

    public static Context getContext() {
        return context;
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Log.i("Omega", "event " + eventId + (label == null || label.isEmpty() ? "" : " (" + label + ")") + " " + attrs);
    }

    public static void trackError(String name, String code, String msg, Map<String, ?> attrs) {
        Log.i("Omega", "error " + name + " code=" + code + " msg=" + msg + " " + attrs);
    }
}
