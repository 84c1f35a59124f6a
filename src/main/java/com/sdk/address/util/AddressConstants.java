/*
 * Holds the string keys, broadcast action names, locale tags and numeric flags that the address
 * SDK shares between its screens and its config lookups. The class has only static members and no
 * behaviour, so values are read directly. Some entries are final constants, while the int fields
 * defaultMode, maxRetryCount and modeOne are mutable statics that any code in the process can
 * reassign. Several int constants share the same values, for example statusOne, statusDefault and
 * typeOne are all 1.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AddressConstants {
    /**
     * Tag string shared by the map address screens.
     */
    public static final String mapAddressTag = "map-address";
    public static final String addressSelectedAction = "sdk_address_address_selected_action";
    public static final String departureSelectedAction = "sdk_address_departure_selected_action";
    public static final String homeCompanySelectedAction = "sdk_address_home_and_company_selected_action";
    public static final String citySelectedAction = "sdk_address_city_selected_action";
    public static final String cityInnerSelectedAction = "sdk_address_city_selected_action_for_inner";
    public static final String logoutBroadcastAction = "sdk_address_logout_broadcast_action";
    public static final String updateCompanyAddressAction = "sdk_address_update_company_address";
    public static final String finishSugActivityAction = "sdk_address_finish_sug_activity";
    public static final String recLeftDragAction = "sdk_address_rec_left_drag_action";
    public static final String sugSwitch = "sug_switch";
    public static final String localeEnUs = "en-US";
    public static final String localeZhCn = "zh-CN";
    public static final String nativeMapEndDragMap = "native_map_end_drag_map";
    public static final String mapChooseTypeParam = "map_choose_type_param";

    public static final String topTipSearchEntrance = "top_tip_content_search_entrance";
    public static final String topTabMapChooseType = "top_tab_map_choose_t";
    public static final String sugMapChooseType = "sug_map_choose_t";
    public static final String sugBottomMapChooseType = "sug_bottom_map_choose_t";
    public static final String noSugMapChooseType = "no_sug_map_choose_t";
    public static final String codeKey = "code";
    public static final String addrKey = "addr";
    public static final String recKey = "rec";
    public static final String recSwitchKey = "rec_switch";
    public static final String recMapChooseType = "rec_map_choose_t";
    public static final String noResultSwitchKey = "noresult_switch";
    public static final String searchRecordSwitch = "SEARCH_RECORD_SWITCH";
    public static final String enterPoiConfirmByAddress = "enter_poi_confirm_by_address_page";
    public static final String enterPoiConfirmByWayPoint = "enter_poi_confirm_by_way_point_page";
    public static final String addressTypeKey = "addressType";
    public static final String destinationModeParamKey = "map_destination_mode_param";
    /**
     * Not final, so whatever value a caller last assigned is what every other reader sees.
     */
    public static int defaultMode = 2;
    /**
     * Not final either; the 3 is only the starting value.
     */
    public static int maxRetryCount = 3;
    public static final boolean defaultEnabled = false;

    public static final boolean noResultEnabled = false;
    /**
     * Source retention means the annotation is dropped at compile time and leaves nothing to
     * inspect at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceMode {

    }

    /**
     * statusOne and statusDefault are both 1, and statusTwo and statusSecond are both 2, so code
     * comparing against either name of a pair behaves the same.
     */
    public static final int statusOne = 1;
    public static final int statusTwo = 2;
    /**
     * Mutable static, unlike the final ints around it.
     */
    public static int modeOne = 1;
    public static final int typeOne = 1;
    public static final int typeTwo = 2;
    public static final int statusDefault = 1;
    public static final int statusSecond = 2;

}
