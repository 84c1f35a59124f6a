package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.LocationProvider;

import java.util.HashMap;
import java.util.Map;

/** Params every pay event carries: the signed-in user's id and the current city. */
public class ParamsUtil {
    public static Map<String, Object> getCommonParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", DriverInfoService.getInstance().pid());
        params.put("city_id", LocationProvider.getInstance().getCityId());
        return params;
    }
}
