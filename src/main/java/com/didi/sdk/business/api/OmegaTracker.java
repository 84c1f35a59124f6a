package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** The app's event tracker, handing each event to the tracking SDK. */
public final class OmegaTracker {
    public static final OmegaTracker instance = new OmegaTracker();

    public static OmegaTracker getInstance() {
        return instance;
    }

    public void track(String eventId, Map<String, ?> params) {
        OmegaSDK.trackEvent(eventId, params);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        OmegaSDK.trackEvent(eventId, params);
    }
}
