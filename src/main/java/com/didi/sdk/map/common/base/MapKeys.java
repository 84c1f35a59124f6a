/*
 * Shared string constants name keys and values passed between map components, such as operation
 * keys like drag_map and click_poi and two language tags, plus one mutable delay setting. The
 * class holds literals only and runs no logic of its own.
 */
package com.didi.sdk.map.common.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapKeys {
    public static final String LOC_POI_INVALID_KEY = "loc_poi_invalid";
    public static final String OPERATION_KEY = "operation_key";
    public static final String CHANGE_LANG_KEY = "change_lang";
    public static final String LANG_ZH_CN = "zh-CN";
    public static final String LANG_EN_US = "en-US";
    public static final String REC_POI_KEY = "rec_poi";
    public static final String REC_TAB_HEAD_KEY = "rec_tab_head";
    public static final String SUG_POI_KEY = "sug_poi";
    public static final String SUG_LIST_TAIL_KEY = "sug_list_tail";
    public static final String SEARCH_POI_KEY = "search_poi";
    public static final String ORDER_AFTER_START_POI_CONFIRM_KEY = "order_after_start_poi_confirm";
    public static final String CLICK_CARD_LIST_POI_KEY = "click_card_list_poi";
    public static final String CLICK_POI_KEY = "click_poi";
    public static final String BACK_TO_LOC_KEY = "back_to_loc";
    public static final String SELECT_FUNCTION_KEY = "select_function";
    public static final String DRAG_MAP_KEY = "drag_map";
    public static final String CHANGE_CITY_KEY = "change_city";
    public static final String UNKNOWN_KEY = "unknown";
    public static final String DEFAULT_KEY = "default";
    public static final String CHANGE_SUB_PRODUCT_KEY = "change_sub_product";
    public static final String CHANGE_PRODUCT_KEY = "change_product";
    public static final String FOLLOW_LOCATION_KEY = "follow_location";
    public static final String DESTINATION_CONFIRM_MODE_KEY = "destination_confirm_mode";
    /**
     * Not final, so any caller can change it at run time; 8 * 60 evaluates to 480, in units set by
     * the code that reads it.
     */
    public static long DELAY = 8 * 60;

    /**
     * SOURCE retention means the compiler drops this annotation from class files, so it marks
     * members for readers and source tools only; it has no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyDef {
    }
}
