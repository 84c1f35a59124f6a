/*
 * Implements SecurityReportService by forwarding each call to the matching static method of
 * SecurityReportHelper, with its arguments unchanged. The adapter keeps no state beyond one
 * Tracker, which is created with the instance and returned by every getTracker call. init hands
 * the Application and the com-mode flag from SecurityInitParams to the helper. Every report method
 * and encode are direct pass-throughs, so their results and exceptions come from the helper.
 */
package com.didi.sdk.business.securityreport;

import android.view.MotionEvent;

import com.didi.sdk.business.api.SecurityInitParams;
import com.didi.sdk.business.api.SecurityReportService;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Registers this class as a provider of SecurityReportService for the service lookup that reads
 * this annotation.
 */
@ServiceProvider(SecurityReportService.class)
public class SecurityReportAdapter implements SecurityReportService {

    /**
     * Stateless: each method delegates straight to the helper, so any two trackers behave
     * identically.
     */
    static class EventTracker implements SecurityReportService.Tracker {

        @Override
        public void flush() {
            SecurityReportHelper.flush();
        }

        @Override
        public void report(String eventName) {
            SecurityReportHelper.report(eventName);
        }

        @Override
        public void reportTouch(MotionEvent event) {
            SecurityReportHelper.reportTouch(event);
        }
    }

    /**
     * Created once per adapter, so repeated getTracker calls return the same object.
     */
    private final SecurityReportService.Tracker tracker = new EventTracker();

    @Override
    public void init(SecurityInitParams securityConfig){
        // securityConfig must not be null, because its getters run here, before the helper's try
        // block can catch anything.
        SecurityReportHelper.init(securityConfig.getApplication(), securityConfig.isComMode());
    }
    @Override
    public void reportGrabOrderJoin(String eventData){
        SecurityReportHelper.reportGrabOrderJoin(eventData);
    }
    @Override
    public void reportGrabOrder(String eventData){
        SecurityReportHelper.reportGrabOrder(eventData);
    }

    @Override
    public void reportRefuseOrder(String eventData) {
        SecurityReportHelper.reportRefuseOrder(eventData);
    }

    @Override
    public void reportSpeedOrder(String eventData){
        SecurityReportHelper.reportSpeedOrder(eventData);
    }
    @Override
    public void reportStartCharge(String eventData){
        SecurityReportHelper.reportStartCharge(eventData);
    }
    @Override
    public void reportStopCharge(String eventData) {
        SecurityReportHelper.reportStopCharge(eventData);
    }
    @Override
    public String encode(String source){
        return SecurityReportHelper.encode(source);
    }

    @Override
    public SecurityReportService.Tracker getTracker() {
        return tracker;
    }
}
