package com.didi.hawiinav.outer.route;

/** Route helper a route request may carry. */
public class RouteHelper {
}
