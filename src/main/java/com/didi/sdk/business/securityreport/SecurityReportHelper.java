/*
 * Wraps the static SecurityWrapper API. init starts it in COM or UNCOM mode and registers a
 * provider that supplies the logged-in user's phone, uid and ticket. Each reportX method sends a
 * fixed event name together with the caller's data. Only init catches exceptions; the report,
 * flush, touch and encode calls let any exception reach the caller.
 */
package com.didi.sdk.business.securityreport;

import android.app.Application;
import android.view.MotionEvent;

import com.didi.sdk.business.api.DiLogger;
import com.didi.sdk.business.api.LoginInfoManager;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didi.security.wireless.adapter.UserInfoProvider;

public class SecurityReportHelper {

    private static final String logTag = "SecurityReportHelper -> ";
    /**
     * Event names for reportEvent; each reportX method below pairs exactly one of these with its
     * eventData.
     */
    private static final String grabOrderJoinEvent = "event_grab_order_join";
    private static final String grabOrderEvent = "event_grab_order";
    private static final String refuseOrderEvent = "event_refuse_order";
    private static final String speedOrderEvent = "event_speed_order";
    private static final String startChargeEvent = "event_start_charge";
    private static final String stopChargeEvent = "event_stop_charge";

    public static void init(Application application, boolean isComMode){
        try {
            // isComMode true selects uMode.COM; false selects uMode.UNCOM.
            SecurityWrapper.init(application, isComMode
                    ? SecurityWrapper.uMode.COM
                    : SecurityWrapper.uMode.UNCOM);
            // Registered only after SecurityWrapper.init returns, so if init throws, control jumps
            // to the catch block and no provider is set.
            SecurityWrapper.setUserInfoProvider(application, new UserInfoProvider() {

                @Override
                public String getPhone() {
                    // Read from LoginInfoManager on every call rather than stored, so each value
                    // reflects the login state at the moment it is requested.
                    return LoginInfoManager.getInstance().getPhone();
                }

                @Override
                public String getUid() {
                    return LoginInfoManager.getInstance().getUid();
                }

                @Override
                public String getTicket() {
                    return LoginInfoManager.getInstance().getTicket();
                }

                @Override
                public void onInit(int i) {
                    // 初始化结果不做处理
                }
            });
        }catch (Exception e){
            // The failure is logged and swallowed, so callers of init get no signal that setup
            // failed.
            DiLogger.getInstance().error(logTag, "Initialize security SDK error",e);
        }
    }

    public static void reportGrabOrderJoin(String eventData){
        SecurityWrapper.reportEvent(grabOrderJoinEvent, eventData);
    }
    public static void reportGrabOrder(String eventData){
        SecurityWrapper.reportEvent(grabOrderEvent, eventData);
    }
    public static void reportRefuseOrder(String eventData){
        SecurityWrapper.reportEvent(refuseOrderEvent, eventData);
    }
    public static void reportSpeedOrder(String eventData){
        SecurityWrapper.reportEvent(speedOrderEvent, eventData);
    }
    public static void reportStartCharge(String eventData){
        SecurityWrapper.reportEvent(startChargeEvent,eventData);
    }
    public static void reportStopCharge(String eventData){
        SecurityWrapper.reportEvent(stopChargeEvent,eventData);
    }

    public static void flush(){
        SecurityWrapper.flush();
    }

    public static void report(String eventName){
        // Sends only a name with no data, unlike the reportX methods, which attach eventData.
        SecurityWrapper.report(eventName);
    }

    public static void reportTouch(MotionEvent event){
        SecurityWrapper.onTouchEvent(event);
    }

    public static String encode(String content){
        // Returns whatever SecurityWrapper.encode produces, with no exception handling here.
        return SecurityWrapper.encode(content);
    }
}
