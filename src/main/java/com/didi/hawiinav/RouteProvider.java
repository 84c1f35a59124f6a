/*
 * Contract for a route source: getMode reports one of the two mode constants, requestRoute fetches
 * a route, getRouteData returns raw bytes.
 */
package com.didi.hawiinav;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface RouteProvider {
    int MODE_DEFAULT = 0;
    int MODE_ALTERNATE = 1;

    int getMode();

    String requestRoute(boolean isReroute, int alternateId, DriverRouteParamReq param) throws Error;

    byte[] getRouteData() throws NavigationPlanException;
}
