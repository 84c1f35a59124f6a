package com.sdk.poibase.model;

import java.io.Serializable;

/** A POI as the address services return it. */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;

    public RpcPoi() {
    }

    public RpcPoi(RpcPoiBaseInfo baseInfo) {
        this.base_info = baseInfo;
    }

    /** Has base information with a real position (not the 0,0 placeholder). */
    public boolean isBaseInfoValid() {
        return base_info != null && (base_info.lat != 0 || base_info.lng != 0);
    }
}
