/*
 * Shared constants for the performance package: map keys, platform and tag names, and the three
 * launch type codes, plus a lookup from a type code to its display label.
 */
package com.didi.tools.performance;

public class PerformanceConstants {

    public static final String KEY_TYPE = "type";
    public static final String KEY_STAGES_TOTAL_DURATION = "stages_total_duration";
    public static final String KEY_IMPORTANCE = "importance";
    /**
     * Launch type codes are 1, 2 and 3 (launch, pull, auto-start); getTypeName gives a label for
     * exactly these three.
     */
    public static final int TYPE_LAUNCH = 1;
    public static final String PLATFORM_ANDROID = "android";
    public static final String PROCESS_1 = "process1";
    public static final String TECH_DAGGER_LAUNCH = "tech_dagger_launch";
    public static final String PROCESS_2 = "process2";
    public static final String KEY_STAGES = "stages";
    public static final String KEY_PAGES = "pages";
    public static final String KEY_PAGE_TOTAL_COST = "page_total_cost";
    public static final String KEY_ENTIRE_LOAD_COST = "entire_load_cost";
    public static final String KEY_MAIN_PAGE_NAME = "main_page_name";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_LAUNCH_MODE_NAME = "launchModeName";
    public static final String KEY_LAUNCH_MODE = "launchMode";
    public static final String KEY_FIRST_LOAD_COST = "first_load_cost";
    public static final String KEY_TOTAL_COST = "total_cost";
    public static final String KEY_APIS = "apis";
    public static final int TYPE_AUTO_START = 3;
    public static final String KEY_EXCLUDE_TIMES = "excludeTimes";
    public static final String TECH_DAGGER_PAGE = "tech_dagger_page";
    public static final String KEY_NAME = "name";
    public static final String KEY_BASICS = "basics";
    public static final int TYPE_PULL = 2;
    public static final String KEY_API_TOTAL_COST = "api_total_cost";
    public static final String KEY_CUSTOMS = "customs";

    /**
     * Unknown codes such as 0 or 4 fall to the default branch and yield an empty string rather
     * than null, so the result can be shown or concatenated without a null check.
     */
    public static String getTypeName(int type) {
        switch (type) {
            case TYPE_AUTO_START:
                return "自启动";
            case TYPE_LAUNCH:
                return "launch启动";
            case TYPE_PULL:
                return "拉端启动";
            default:
                return "";
        }
    }
}
