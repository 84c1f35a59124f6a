package com.didi.navi.outer.json;

/** The parameters of a route request a navigation task carries. */
public class RouteParam {
}
