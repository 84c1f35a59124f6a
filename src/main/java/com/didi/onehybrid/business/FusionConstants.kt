/*
 * Shared compile-time constants for the hybrid layer: error codes, event names, header keys and
 * values, numeric source kinds, size limits and a page-metrics script template. As const vals they
 * are inlined at each use site, so changing a value needs every caller recompiled. The UPLOAD_JS
 * template has eight positional %s slots, so arguments must follow the order of the
 * window.FKMetrics fields. The first slot is a bare script value and the other seven sit inside
 * single quotes.
 */
package com.didi.onehybrid.business

object FusionConstants {
    const val VERSION = 202206
    /**
     * Error codes are strings, so compare them with string equality, not as numbers.
     */
    const val ERROR_CODE_NO_MODULE = "402"
    const val ERROR_CODE_NO_INTERFACE = "401"
    const val ERROR_CODE_INVALID_ARGUMENTS = "400"
    const val ERROR_CODE_CALLBACK = "403"
    const val WEB_ASSEMBLER = "webAssembler"
    const val WEB_DELEGATE = "webDelegate"
    const val HYBRID_DIR = "fusioncache"
    const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
    const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
    const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
    const val FUSION_OFFLINE_DEF_EVENT = "0"
    const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
    const val FUSION_UA = "FusionKit/2.0.0"
    const val FUSION_URL_SENSITIVE_KEY = "param_key"
    const val FUSION_URL_SENSITIVE_VALUE = "param_value"
    const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
    /**
     * SYSTEM, HTTP, OFFLINE, DISK and ACTIVE are the distinct ints 1 to 5, so any new kind needs
     * an unused value.
     */
    const val SYSTEM = 1
    const val OFFLINE = 3
    const val DISK = 4

    const val TRACE_ID_LENGTH = 11

    // Script template that exposes page load metrics on window.FKMetrics
    const val UPLOAD_JS = "javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
    const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
    /**
     * Scaling a base by these gives a tenth or zero, e.g. 200 becomes 20 normally and 0 under low
     * memory.
     */
    const val MAX_SIZE_MULTIPLIER = 0.1f
    const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.0f


    /**
     * Evaluates to 157,286,400 (150 × 1024 × 1024); the L suffix makes the product a Long.
     */
    const val MAX_DIR_LEN = 1024 * 1024 * 150L


    const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"

    /**
     * The three FUSION_HEADER_SOURCE_* strings below are distinct values grouped with this key.
     */
    const val FUSION_HEADER_KEY = "fusion_source"

    const val FUSION_HEADER_SOURCE_OFFLINE = "offline"

    const val FUSION_HEADER_SOURCE_NET = "net"

    const val FUSION_HEADER_SOURCE_CACHE = "cache"

    const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
    const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"
    const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
    const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 1

    /**
     * Matches the standard CORS response header name exactly, so its spelling must stay as is.
     */
    const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

    const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"

    const val WHITE_CHECKER = "whiteChecker"

    const val HTTP = 2

    // Indices of the values stored per cache entry
    const val ENTRY_METADATA = 0
    const val ENTRY_BODY = 1
    /**
     * Equals the number of per-entry indices defined above, so valid indices are 0 until
     * ENTRY_COUNT.
     */
    const val ENTRY_COUNT = 2

    const val ACTIVE = 5
}
