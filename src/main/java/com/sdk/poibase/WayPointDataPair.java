package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.io.Serializable;

/** One way point of a route: its address type and its POI. */
public class WayPointDataPair implements Serializable {
    public int addressType;

    public RpcPoi rpcPoi;

    @Override
    public String toString() {
        RpcPoiBaseInfo info = rpcPoi != null ? rpcPoi.base_info : null;
        return "WayPointDataPair{addressType=" + addressType + ", poi=" + (info != null ? info.lat + "," + info.lng : null) + '}';
    }
}
