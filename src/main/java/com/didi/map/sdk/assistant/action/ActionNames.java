/*
 * Holds the string identifiers for assistant actions, grouped by feature into static nested
 * classes. Each field is a static final String set from a literal, so it is a compile-time
 * constant that callers inline and can use as a switch case label. The same simple name can appear
 * in several groups with different values, so references need the class qualifier.
 */
package com.didi.map.sdk.assistant.action;

public class ActionNames {

  /**
   * Navigation actions. Many values start with navi_, but not all, e.g. refresh_road, change_road,
   * the traffic_report_ ones, turn_on_voice_square and eta_func_start, so match on the constant
   * rather than on a prefix.
   */
  public static class NaviActions {
    // 路况广播
    public final static String roadConditionBroadcast = "road_condition_broadcast";
    public final static String broadcastChange = "navi_broadcast_change";

    // 刷新当前路线
    public final static String refreshRoad = "refresh_road";
    public final static String changeRoad = "change_road";

    public final static String trafficReportRequestType = "traffic_report_request_type";
    public final static String broadcastNext = "navi_broadcast_next";

    public final static String trafficReportRequestPosition = "traffic_report_request_position";
    public final static String trafficOn = "navi_traffic_on";
    public final static String trafficOff = "navi_traffic_off";

    // 切换导航视角：全览
    public final static String viewFull = "navi_view_full";
    // 切换导航视角：局部
    public final static String viewPart = "navi_view_part";
    public final static String poiFuncStart = "navi_poi_func_start";
    public final static String modeSwitch = "navi_mode_switch";
    public final static String viewSwitch = "navi_view_switch";
    public final static String trafficReportSuccess = "traffic_report_success";
    public final static String // 切换路线
    routeSwitch = "navi_route_switch";
    /**
     * 替换终点确认
     */
    public final static String endReplaceConfirm = "navi_end_replace_confirm";
    /**
     * 替换终点取消
     */
    public final static String endReplaceCancel = "navi_end_replace_cancel";
    /**
     * 单一目的地，替换终点
     */
    public final static String endReplaceSingle = "navi_end_replace_single";
    /**
     * 多目的地，替换终点
     */
    public final static String endReplaceMultiple = "navi_end_replace_multiple";
    /**
     * 端点=空
     */
    public final static String endReplaceNull = "navi_end_replace_null";
    /**
     * 用户忽略
     */
    public final static String endReplaceIgnore = "navi_end_replace_ignore";

    public final static String turnOnVoiceSquare = "turn_on_voice_square";
    public final static String funcStart = "navi_func_start";
    public final static String funcStop = "navi_func_stop";
    public final static String etaFuncStart = "eta_func_start";
    public final static String edaFuncStart = "eda_func_start";
    public final static String voiceOn = "navi_voice_on";
    public final static String voiceOff = "navi_voice_off";
    public final static String voiceMax = "navi_voice_max";
    public final static String positionCorrect = "navi_position_correct";
  }

  /**
   * Suggestion actions. funcStart here is sug_func_start, which differs from NaviActions.funcStart
   * (navi_func_start).
   */
  public static class SuggestActions {
    public final static String funcStart = "sug_func_start";
    public final static String recFuncStart = "rec_func_star";
    public final static String exaFuncStart = "sug_exa_func_start";

  }

  /**
   * Its single value shares the traffic_report_ prefix with several NaviActions values but belongs
   * to this separate group.
   */
  public static class TrafficActions {
    public final static String exit = "traffic_report_exit";
  }

  /**
   * Popup actions, whose values carry no feature prefix (ignore, exception, shutdown).
   * exception_net_unavailable is the exception value with a suffix added.
   */
  public static class PopupActions {
    public final static String ignore = "ignore";
    public final static String chatBroadcast = "chat_broadcast";
    public final static String exception = "exception";
    public final static String exceptionNetUnavailable = "exception_net_unavailable";
    public final static String mapThemeChange = "map_theme_change";
    public final static String mapScaleChange = "map_scale_change";
    public final static String brightChange = "bright_change";
    public final static String volumeChange = "volume_change";
    public final static String showNaviLine = "show_navi_line";
    public final static String shutdown = "shutdown";
    public final static String televiChange = "televi_change";
    public final static String popOptConfirm = "pop_opt_confirm";
    public final static String popOptCancel = "pop_opt_cancel";
  }
}
