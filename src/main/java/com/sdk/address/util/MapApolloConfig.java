/*
 * Reads feature switches and tuning numbers from Apollo toggles for the map and suggestion
 * screens, and falls back to local defaults when a toggle is off. Each getter fetches its toggle
 * anew on every call, so results follow the latest toggle state and nothing is cached here. The
 * numeric getters read experiment parameters and cast them to Integer or float, so a parameter of
 * another type would throw. getSugFailCount and getCitySavedCount are gated by the same rec-sug
 * cache toggle as useRecSugCache, not by toggles of their own.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.Toggle;

public class MapApolloConfig {
    private static final String bestViewZoomLevelKey = "map_confirmstart_bestview_maplevel_android";
    private static final float defaultZoomLevel = 17f;
    private static final String normalZoomLevelKey = "normal_maplevel";
    private static final String grayMapRecSugCacheKey = "gray_map_use_recsug_cache";
    private static final String sugFailCountKey = "sugfailcount";
    private static final String citySavedCountKey = "citysavedcount";
    private static final String dropoffConfirmWaypointKey = "map_dropoff_confirm_entrance_waypoint";
    /**
     * Non-final, so these fallbacks can be changed at runtime.
     */
    private static int sugFailDefault = 3;
    private static int citySavedDefault = 3;

    /**
     * 获取最佳视野的地图缩放级别，开关允许时读取实验参数
     */
    public static float getBestViewZoomLevel() {
        // 17 is used unless allow() returns true.
        float zoom = defaultZoomLevel;
        Toggle toggle = ApolloSdk.getToggle(bestViewZoomLevelKey);
        if (toggle.allow()) {
            // Passes 17 as the fallback value when the experiment reads normal_maplevel.
            zoom = toggle.getExperiment().getParam(normalZoomLevelKey, defaultZoomLevel);
        }
        return zoom;
    }

    public static boolean isNativeMapEndDragEnabled() {
        Toggle toggle = ApolloSdk.getToggle(AddressConstants.nativeMapEndDragMap);
        return toggle.allow();
    }

    /**
     * 是否启用推荐点结果缓存，目前始终启用
     */
    public static boolean useRecSugCache() {
        Toggle toggle = ApolloSdk.getToggle(grayMapRecSugCacheKey);
        return true;
    }

    public static int getSugFailCount() {
        // Uses the rec-sug cache toggle key, with sugfailcount as the parameter under it; when the
        // toggle is off the result is 3.
        Toggle toggle = ApolloSdk.getToggle(grayMapRecSugCacheKey);
        int failCount = sugFailDefault;
        if (toggle.allow()) {
            // The value is cast to Integer, so the experiment must store it as an integer.
            failCount = (Integer) toggle.getExperiment().getParam(sugFailCountKey, (Object) Integer.valueOf(sugFailDefault));
        }
        return failCount;
    }

    public static int getCitySavedCount() {
        // Shares the rec-sug cache toggle and differs only in the parameter name and its default
        // of 3.
        Toggle toggle = ApolloSdk.getToggle(grayMapRecSugCacheKey);
        int savedCount = citySavedDefault;
        if (toggle.allow()) {
            savedCount = (Integer) toggle.getExperiment().getParam(citySavedCountKey, (Object) Integer.valueOf(citySavedDefault));
        }
        return savedCount;
    }

    /**
     * 是否显示地图 logo 视图
     */
    public static boolean isGrayMapLogoEnabled() {
        Toggle grayMapListToggle = ApolloSdk.getToggle("gray_map_logo_view");
        return grayMapListToggle.allow();
    }

    public static boolean isAssistantRecShowEnabled() {
        Toggle toggle = ApolloSdk.getToggle("gray_map_assistant_recshow");
        return toggle.allow();
    }

    public static boolean isNewDropoffConfirm() {
        boolean isNew = false;
        Toggle toggle = ApolloSdk.getToggle("wyc_old_and_new_dropoff_confirm_NA_switch");
        if (toggle.allow()) {
            // Only an is_new value of exactly 1 selects the new page. A value of 0 or any other
            // number, or a toggle that is off, gives false.
            isNew = ((Integer) toggle.getExperiment().getParam("is_new", (Object) Integer.valueOf(0))).intValue() == 1;
        }
        return isNew;
    }
}
