/*
 * Sends an event key and parameter map to OmegaSDK, first adding order fields from PayParamsStore
 * when pay params are stored. Without stored params the map goes through unchanged and may be
 * null.
 */
package com.kf.universal.base.track;

import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    public static void track(String key) {
        track(key, null);
    }

    public static void track(String key, Map<String, Object> params) {
        UniversalPayParams payParams = PayParamsStore.Holder.getParams();
        // 有支付参数时附加订单公共信息
        if (payParams != null) {
            // A null map is replaced by a new HashMap, but a caller's map is written into
            // directly, so it must accept put.
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(AnalyticsKeys.ParamKeys.BUSINESS_ID, payParams.bid);
            params.put(AnalyticsKeys.ParamKeys.ORDER_ID, payParams.oid);
            params.put(AnalyticsKeys.ParamKeys.ORDER_STATUS, payParams.orderStatus);
            params.put(AnalyticsKeys.ParamKeys.CAR_LEVEL, payParams.carLevel);
            // Prepay orders report 1; others report payParams.source.
            params.put(AnalyticsKeys.ParamKeys.SOURCE, payParams.isPrepay ? 1 : payParams.source);
        }
        OmegaSDK.trackEvent(key, params);
    }
}
