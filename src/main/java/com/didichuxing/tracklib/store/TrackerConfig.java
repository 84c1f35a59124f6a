/*
 * Static, process-wide settings for gateway calls. applyTrackerContext sets the app key and
 * secret, and applyEnvContext sets the gateway URL and KOP headers; a null context is ignored.
 * Before either runs, the key and secret are empty, the URL is the default gateway and the headers
 * are null.
 */
package com.didichuxing.tracklib.store;

import android.text.TextUtils;

import com.didichuxing.tracklib.IEnvContext;
import com.didichuxing.tracklib.ITrackerContext;

import java.util.HashMap;
import java.util.Map;

public class TrackerConfig {

    public static final String defaultGatewayUrl = "https://gateway-a.example:443/gateway?";
    public static final String kopGatewayUrl = "https://gateway-b.example:443/kop_osim/gateway?";

    private static String appSecret = "";

    private static String appKey = "";

    private static String gatewayUrl = defaultGatewayUrl;

    private static Map<String, String> kopHeaders;

    public static String getGatewayUrl() {
        return gatewayUrl;
    }

    public static String getAppKey() {
        return appKey;
    }

    private static void setAppKey(String key) {
        // A null value keeps the current key, but an empty string replaces it. The secret setter
        // works the same way.
        if (key != null) {
            appKey = key;
        }
    }

    public static String getAppSecret() {
        return appSecret;
    }

    private static void setAppSecret(String val) {
        if (val != null) {
            appSecret = val;
        }
    }

    private static void setGatewayUrl(String val) {
        // Unlike the key and secret, an empty URL is also ignored.
        if (!TextUtils.isEmpty(val)) {
            gatewayUrl = val;
        }
    }

    public static Map<String, String> getKopHeaders() {
        // Returns the stored map itself, so changes a caller makes affect later readers.
        return kopHeaders;
    }

    private static void setKopHeaders(Map<String, String> map) {
        // The map is copied. A null map keeps the previous headers.
        if (map != null) {
            kopHeaders = new HashMap<>(map);
        }
    }

    public static void applyTrackerContext(ITrackerContext customContext) {
        if (customContext != null) {
            setAppKey(customContext.getAppKey());
            setAppSecret(customContext.getAppSecret());
        }
    }

    public static void applyEnvContext(IEnvContext customContext) {
        if (customContext != null) {
            setGatewayUrl(customContext.getUrlKop());
            setKopHeaders(customContext.getKopHeaders());
        }
    }
}
