/*
 * Decides whether a dragged point is close enough to snap. It divides the distance by the screen
 * width and compares that fraction with a rate from MapLevelConfig, chosen by sensing type and
 * drag count.
 */
package com.didi.sdk.map.common.base;

import android.content.Context;

import com.didi.sdk.util.DisplayUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingChecker {

    public static final String syncDepartureSensingType = "sync_departure_sensing_type";
    public static final String destinationSensingType = "destination_sensing_type";

    /**
     * Source-only retention: the annotation marks sensing-type parameters but is absent at runtime
     * and lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingTypeDef {
    }


    /**
     * 是否处于地图吸附范围内
     * 1.出发地吸附
     * 2.目的地吸附
     */
    public static boolean isWithinSensingRange(double distance, int mapDragTimes, Context context, @SensingTypeDef String sensingType) {
        // A null context, and below it a negative distance, both return false before any rate is
        // read.
        if (context == null) {
            return false;
        }
        double nearestSensingDistance = 0D;
        double adsorbRate = 0D;

        if (distance < 0) {
            return false;
        }
        // Example: a distance of 40 on a 1080-wide screen gives about 0.037. That is within 0.05
        // on the first drag but outside 0.01 afterwards. A zero screen width gives Infinity or
        // NaN, and both compare false.
        nearestSensingDistance = distance / DisplayUtil.getScreenWidth(context);
        adsorbRate = getAdsorbRate(sensingType, mapDragTimes);

        if (nearestSensingDistance <= adsorbRate) {
            return true;
        }

        return false;

    }

    /**
     * Any type other than the sync departure type uses the drag-count rate.
     */
    private static double getAdsorbRate(@SensingTypeDef String sensingType, int mapDragTimes) {
        // The comparison is called on the constant, so a null sensingType reaches the last branch
        // instead of throwing.
        if (syncDepartureSensingType.equals(sensingType)) {
            return MapLevelConfig.getSyncDepartureAdsorbRate(mapDragTimes);
        } else if (destinationSensingType.equals(sensingType)) {
            return MapLevelConfig.getAdsorbRate(mapDragTimes);
        } else {
            return MapLevelConfig.getAdsorbRate(mapDragTimes);
        }
    }
}
