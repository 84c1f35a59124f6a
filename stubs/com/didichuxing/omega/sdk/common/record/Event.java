// Stands in for the tracking SDK's event record: a name with its attributes.
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String name;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> map) {
        if (map != null) {
            attrs.putAll(map);
        }
    }

    /** Adds the current network type ("none" without a connection or before OmegaSDK.init). */
    public void putNetType() {
        Context context = OmegaSDK.getContext();
        NetworkInfo info = context == null ? null
                : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        attrs.put("net_type", info == null ? "none" : info.getTypeName());
    }
}
