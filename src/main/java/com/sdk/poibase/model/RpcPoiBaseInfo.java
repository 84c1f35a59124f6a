package com.sdk.poibase.model;

import java.io.Serializable;

/** A POI's base information: its coordinates, city and country. */
public class RpcPoiBaseInfo implements Serializable {
    public double lat;
    public double lng;
    public String city_name;
    public int city_id;
    public int countryId;
    public String countryCode;
}
