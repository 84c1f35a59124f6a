package com.didi.map.constant;

import com.didi.sdk.business.api.UrlProvider;

/** Map server hosts and whether route requests are signed. */
public final class HostConstant {
    public static boolean ISENCRYPT = true;

    /** The route server: the app's server setting. */
    public static String getROUTE_SERVER() {
        return UrlProvider.getInstance().getBaseUrl();
    }
}
