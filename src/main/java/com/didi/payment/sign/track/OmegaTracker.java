/*
 * Reports analytics events through the Omega SDK: trackEvent adds passenger and city IDs from the
 * common parameters to each event, and trackErrorEvent turns a pay code into a bind-error event
 * carrying only the error message.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.ParamsUtil;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {


    public static void trackEvent(Context context, String eventId) {
        trackEvent(context, eventId, new HashMap<String, Object>());
    }

    public static void trackEvent(Context context, String eventId, Map<String, Object> params) {
        // 默认参数上报
        Map<?, ?> commonParams = ParamsUtil.getCommonParams(context);
        // Writes into the caller's map, so that map must accept put; the common "uid" value is
        // reported under passenger_id.
        params.put(EventConstants.ParamNames.PASSENGER_ID, commonParams.get("uid"));
        params.put(EventConstants.ParamNames.CITY_ID, commonParams.get("city_id"));

        OmegaSDK.trackEvent(eventId, params);
    }


    /**
     * 绑定发生错误的打点上报
     */
    public static void trackErrorEvent(int payCode, String errMsg) {
        String eventId = null;
        switch (payCode) {
            case 134: {
                eventId = EventConstants.EventNames.ALIPAY_BIND_ERROR;
                break;
            }
            case 133:
            case 194: {
                eventId = EventConstants.EventNames.WECHAT_BIND_ERROR;
                break;
            }
            default:
                break;
        }

        // Only codes 134 (Alipay) and 133 or 194 (WeChat) produce an event; any other code leaves
        // eventId null and nothing is sent.
        if (!TextUtils.isEmpty(eventId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventId, "", params);
        }

    }


}
