package com.sdk.poibase.model.city;

import java.io.Serializable;

/** A city of the city list: id, name, centre and its index group. */
public class RpcCity implements Serializable {
    public int cityId;
    public String name;
    public float lat;
    public float lng;
    public String group;
}
