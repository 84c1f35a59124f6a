package com.didi.navi.outer.json;

/** The driver's route request a route provider is asked to plan. */
public class DriverRouteParamReq {
}
