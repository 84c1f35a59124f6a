/*
 * Package-private TrackerApi implementation that builds a TrackEvent for each event and sends it
 * through the Omega SDK.
 */
package com.didi.payment.base.tracking;

import android.text.TextUtils;

import java.util.Map;

class OmegaTracker implements TrackerApi {

    private static final String TRACKER_NAME = "PayOmegaTracker";

    @Override
    public void track(String eventName, Map<String, Object> params) {
        // Drops the call when the name is null or empty or params is null; otherwise copies params
        // into a new event and sends it.
        if (!TextUtils.isEmpty(eventName) && params != null) {
            event(eventName).putAll(params).send();
        }
    }

    /**
     * Returns a new session on every call; nothing is cached here.
     */
    @Override
    public TrackSession createSession(String pay_method_entrance, String entrance, String pay_type) {
        return new TrackSession(pay_method_entrance, entrance, pay_type);
    }

    @Override
    public TrackEvent event(String eventName) {
        return new TrackEvent(eventName);
    }

}
