package com.sdk.poibase.model;

import java.io.Serializable;

/** A POI's base information: its coordinates. */
public class RpcPoiBaseInfo implements Serializable {
    public double lat;
    public double lng;
}
