package com.didi.hawiinav.request;

import com.didi.hawiinav.http.HttpSigner;
import com.didi.hawiinav.outer.route.RouteHelper;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.RouteRequestBase;

public class RouteTokenRequest extends RouteRequestBase {

    public RouteHelper routeHelper;

    // Without a route uri and with encryption on, signs the request and falls back to a default query.
    public String withToken(String routeuri) {
        // A non-null uri is returned unchanged; with encryption off, a null uri is returned as
        // null.
        if (routeuri == null) {
            if (HostConstant.ISENCRYPT) {
                StringBuilder signStr = new StringBuilder();
                signStr.append("GET\n");
                signStr.append(HostConstant.getROUTE_SERVER());
                signStr.append("\n");
                signStr.append(routeuri);
                signStr.append("\n");
                signStr.append("User-Agent：").append(MapUtil.getUserAgent()).append("\n");
                // Signing runs before the default query is assigned, so the signed text carries
                // the null uri rather than that query.
                signature = HttpSigner.sign(signStr.toString().getBytes());

                routeuri = "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
            }
        }
        return routeuri;
    }

}
