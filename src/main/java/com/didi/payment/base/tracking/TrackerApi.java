/*
 * Tracking contract: create sessions, build chainable events, or send a named event with a
 * parameter map in one call.
 */
package com.didi.payment.base.tracking;

import java.util.Map;

public interface TrackerApi {
    TrackSession createSession(String pay_method_entrance,String entrance,String pay_type);
    TrackEvent event(String eventName);
    void track(String eventName, Map<String,Object> params);
}
