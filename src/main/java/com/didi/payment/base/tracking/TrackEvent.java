/*
 * Builder for one analytics event: callers chain put calls to collect parameters, then send passes
 * the name and map to OmegaSDK.trackEvent.
 */
package com.didi.payment.base.tracking;

import android.text.TextUtils;

import com.didi.payment.base.util.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class TrackEvent {

    private String eventName;
    private Map<String, Object> params = new HashMap<>();

    protected TrackEvent(String eventName) {
        this.eventName = eventName;
    }

    public TrackEvent withPmn(String value) {
        return put("pmn", value);
    }

    public TrackEvent withSe(String value) {
        return put("se", value);
    }

    /**
     * Ignores a null key or value, so a missing value leaves any earlier entry for that key
     * unchanged.
     */
    public TrackEvent put(String key, Object value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Stores the flag as 1 or 0; unlike put, it does not check the key for null.
     */
    public TrackEvent putFlag(String key, boolean value) {
        params.put(key, value ? 1 : 0);
        return this;
    }

    /**
     * Entries with the same key overwrite values set earlier by put or putFlag.
     */
    public TrackEvent putAll(Map<String, Object> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * Skips sending only for an empty name; if Omega is not initialised it logs a warning but
     * still calls trackEvent.
     */
    public void send() {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if(!OmegaConfig.IS_INIT){
            PayLogger.warn("PayBase","PayTracker","Omega not init.");
        }
        OmegaSDK.trackEvent(eventName, params);
    }
}
