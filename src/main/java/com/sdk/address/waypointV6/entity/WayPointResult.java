/*
 * Serializable carrier for an output list of waypoint data pairs, plus a constant key string for
 * it.
 */
package com.sdk.address.waypointV6.entity;

import com.sdk.poibase.WayPointDataPair;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * WayPoint相关输出参数
 */
public class WayPointResult implements Serializable {
    public static final String EXTRA_WAY_POINT_RESULT = "ExtraWayPointResult";
    public ArrayList<WayPointDataPair> results;
}
