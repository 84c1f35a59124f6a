/*
 * Contract for the risk-control reporter. init takes SecurityInitParams, each report method takes
 * one event string, encode turns a source string into another string, and getTracker returns a
 * Tracker for named events and touch events.
 */
package com.didi.sdk.business.api;

import android.view.MotionEvent;

/** The security-report service (risk-control events), found through SPI. */
public interface SecurityReportService {
    interface Tracker {
        void flush();

        void report(String eventName);

        void reportTouch(MotionEvent event);
    }

    void init(SecurityInitParams params);

    void reportGrabOrderJoin(String eventData);

    void reportGrabOrder(String eventData);

    void reportRefuseOrder(String eventData);

    void reportSpeedOrder(String eventData);

    void reportStartCharge(String eventData);

    void reportStopCharge(String eventData);

    String encode(String source);

    Tracker getTracker();
}
