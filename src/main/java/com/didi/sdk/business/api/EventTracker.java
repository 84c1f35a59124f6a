package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/** The business event tracker, handing each event to the tracking SDK. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        OmegaSDK.trackEvent(eventId, params);
    }
}
