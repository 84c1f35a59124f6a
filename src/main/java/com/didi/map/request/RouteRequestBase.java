package com.didi.map.request;

/** Base of route requests: carries the request signature. */
public class RouteRequestBase {
    public String signature;
}
