package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** The provider-side event tracker, handing each event to the tracking SDK. */
public final class TrackerProvider {
    private static final TrackerProvider INSTANCE = new TrackerProvider();

    public static TrackerProvider getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, ?> params) {
        OmegaSDK.trackEvent(eventId, params);
    }
}
