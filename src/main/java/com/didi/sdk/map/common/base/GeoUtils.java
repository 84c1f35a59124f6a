/*
 * Static helpers compare coordinates and POIs, measure distance on a sphere and name a coordinate
 * system for a map vendor. isNearPoi checks both POIs, wraps them in LatLng and defers to isNear,
 * which runs approxEqual on each axis.
 */
package com.didi.sdk.map.common.base;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.sdk.poibase.model.RpcPoi;

public class GeoUtils {
    public static boolean isNear(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return false;
        }
        return approxEqual(a.latitude, b.latitude) && approxEqual(a.longitude, b.longitude);
    }

    /**
     * Exact double comparison with no tolerance; null on either side, even both, gives false.
     */
    public static boolean isSameLatLng(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return false;
        }
        return a.latitude == b.latitude && a.longitude == b.longitude;
    }

    public static boolean isNearPoi(RpcPoi a, RpcPoi b) {
        if (a == null || !a.isBaseInfoValid()) {
            return false;
        }
        if (b == null || !b.isBaseInfoValid()) {
            return false;
        }
        // Each axis may drift by up to 0.00001 degrees, as in isNear.
        return isNear(new LatLng(a.base_info.lat, a.base_info.lng),
                new LatLng(b.base_info.lat, b.base_info.lng));
    }

    private static boolean approxEqual(double a, double b) {
        return Math.abs(a - b) <= 0.00001f;
    }

    private static double degToRad = 0.01745329252;
    private static double earthRadius = 6370693.5;

    /**
     * GIS distance algorithm.
     */
    public static double calcDistance(double lng1, double lat1, double lng2, double lat2) {
        // Spherical law of cosines: the central angle comes from both latitudes and the longitude
        // gap, and the angle times earthRadius is the distance in the radius's units. Longitude
        // comes first in the parameters. One degree of latitude along a meridian gives an angle of
        // 0.01745 rad, about 111,190.
        double radLat1 = lat1 * degToRad;
        double radLat2 = lat2 * degToRad;
        double cosAngle = Math.sin(radLat1) * Math.sin(radLat2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos((lng1 * degToRad) - (lng2 * degToRad));
        // Rounding can push cosAngle just outside [-1, 1], and Math.acos returns NaN there.
        if (cosAngle > 1) {
            cosAngle = 1;
        } else if (cosAngle < -1) {
            cosAngle = -1;
        }
        return earthRadius * Math.acos(cosAngle);
    }

    public static String getCoordType(MapVendor mapVendor) {
        String coordType;
        // Only GOOGLE maps to wgs84; any other vendor, and null, gets gcj02.
        if (mapVendor == MapVendor.GOOGLE) {
            coordType = "wgs84";
        } else {
            coordType = "gcj02";
        }
        return coordType;
    }
}
