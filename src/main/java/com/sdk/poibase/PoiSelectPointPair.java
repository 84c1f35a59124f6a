package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;

/** A route point of the POI picker: its address type (1 from, 2 to) and its POI. */
public class PoiSelectPointPair implements Serializable {
    public int addressType;

    public RpcPoi rpcPoi;

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }
}
