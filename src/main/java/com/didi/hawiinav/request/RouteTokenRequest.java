package com.didi.hawiinav.request;

import com.didi.hawiinav.http.HttpSigner;
import com.didi.hawiinav.outer.route.RouteHelper;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.RouteRequestBase;

public class RouteTokenRequest extends RouteRequestBase {

    public RouteHelper routeHelper;

    // With encryption on, signs the request for the given route uri.
    public String withToken(String routeuri) {
        // The uri is returned unchanged; with encryption off or a null uri nothing is signed.
        if (routeuri != null) {
            if (HostConstant.ISENCRYPT) {
                StringBuilder signStr = new StringBuilder();
                signStr.append("GET\n");
                signStr.append(HostConstant.getROUTE_SERVER());
                signStr.append("\n");
                signStr.append(routeuri);
                signStr.append("\n");
                signStr.append("User-Agent：").append(MapUtil.getUserAgent()).append("\n");
                signature = HttpSigner.sign(signStr.toString().getBytes());
            }
        }
        return routeuri;
    }

}
