/*
 * Reads map zoom levels and snap ("adsorb") rates from Apollo toggles, falling back to constants
 * when a toggle is off. getMapLevel picks a best-view level by key, and getOverlayMapLevel gives
 * the level used for POI overlays. The two rate methods return a screen-width fraction that
 * shrinks as the drag count rises. Each call queries its toggle again; nothing is cached between
 * calls.
 */
package com.didi.sdk.map.common.base;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;

public class MapLevelConfig {
    public static final String logTag = "MapLevelConfig";
    private static final float defaultMapLevel = 17;
    public static final float nonNormalMapLevel = 14;
    /**
     * 获取最佳视野的地图 level，未配置时 normal_maplevel 取 17，其余取 14
     */
    public static float getMapLevel(String resultKey) {
        // A null or empty key returns 17 without consulting the toggle.
        if (TextUtils.isEmpty(resultKey)){
            return defaultMapLevel;
        }
        final Toggle toggle = ApolloSdk.getToggle("map_dropoff_confirm_bestview_maplevel_Android");
        float level = defaultMapLevel;
        // With the toggle on, the experiment param named by resultKey is read. Its fallback is 17
        // for normal_maplevel, compared case-insensitively, and 14 for any other key. For example,
        // "min_maplevel" with no param set yields 14.
        if (toggle.allow()) {
            //开关打开
            level = toggle.getExperiment().getParam(resultKey,
                    normalMapLevelKey.equalsIgnoreCase(resultKey) ? defaultMapLevel : nonNormalMapLevel).floatValue();

        } else {
            // 默认值
            level = defaultMapLevel;
            // With the toggle off, the same split applies: normal_maplevel gives 17 and any other
            // non-empty key gives 14.
            if(normalMapLevelKey.equalsIgnoreCase(resultKey)){
                level = defaultMapLevel;
            }else{
                level = nonNormalMapLevel;
            }

        }

        return level;
    }

    public static final String showPoiMapLevelKey = "show_poi_maplevel";
    public static final String minMapLevelKey = "min_maplevel";
    /**
     * Matched with equalsIgnoreCase, so "NORMAL_MAPLEVEL" also selects the 17 default.
     */
    public static final String normalMapLevelKey = "normal_maplevel";
    public static final float defaultOverlayMapLevel = 15;
    public static float getOverlayMapLevel() {
        final Toggle toggle = ApolloSdk.getToggle("map_dropoff_confirm_overlay_maplevel_Android");
        // Only the show_poi_maplevel param is read; with the toggle off the level is always 15.
        if (toggle.allow()) {
            // 开关打开
            //取show_poi_maplevel对应的值，默认为15
            return toggle.getExperiment().getParam(showPoiMapLevelKey, defaultOverlayMapLevel).floatValue();

        } else {
            // 默认值
            return defaultOverlayMapLevel;
        }
    }


    /**
     * 是否开启了折叠策略
     */
    public static boolean isFoldStrategyEnabled() {
        final Toggle toggle = ApolloSdk.getToggle(
                "roam_mapPickUpTitle_foldStrategy");
        // The result is exactly toggle.allow().
        if (toggle.allow()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * No toggle is read here. A drag count of 0 gives 0.05, and any other count, including
     * negatives, gives 0.01.
     */
    public static float getAdsorbRate(int mapdragTimes) {
        float nearestRate = 0;
        if (mapdragTimes == 0) {
            nearestRate = defaultAdsorbRate;
        } else {
            nearestRate = 0.01F;
        }
        AdsorbUtils.log(logTag, "getAdosorbRate =--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

    /**
     * Declared after getAdsorbRate, but as a compile-time constant it is already set when that
     * method reads it.
     */
    private static final float defaultAdsorbRate = 0.05F;

    public static float getSyncDepartureAdsorbRate(int mapdragTimes) {
        float nearestRate = defaultAdsorbRate;

        final Toggle toggle = ApolloSdk.getToggle(
                "map_alter_pickup_point_510");
        // With the toggle off, every drag count keeps 0.05. This differs from getAdsorbRate, which
        // drops to 0.01 after the first drag.
        if (toggle.allow()) {
            if (mapdragTimes == 0) {
                // Params are read as Strings and parsed. A non-String value fails the cast, and a
                // non-numeric string makes parseFloat throw NumberFormatException.
                nearestRate = Float.parseFloat((String) toggle.getExperiment().getParam("max_range", "0.05"));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat((String) toggle.getExperiment().getParam("middle_range", "0.01"));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat((String) toggle.getExperiment().getParam("min_range", "0.00"));
            }
        }

        // toggle.allow() is evaluated a second time just for this log line.
        AdsorbUtils.log(logTag, "getSyncDepartureAdosorbRate" + "-toggle.allow()=" + toggle.allow() + "--nearestRate="
                + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }

}
