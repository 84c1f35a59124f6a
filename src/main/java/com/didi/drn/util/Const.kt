/*
 * Holds the string constants shared across this package. They cover timing milestone keys for page
 * open, engine fetch, base and business bundle request and load, and render. They also give event
 * ids paired with display names for tracking, and the parts of the drn router scheme. Callers must
 * match these values exactly.
 */
package com.didi.drn.util

object Const {
    const val TRACK_END = "end"
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"
    const val RENDER_START = "renderStart"
    const val RENDER_FINISH = "renderFinish"
    const val GET_ENGINE_START = "getEngineStart"
    const val GET_ENGINE_END = "getEngineEnd"
    const val CONST_IS_FATAL = "isFatal"
    const val OPEN_PAGE_START = "openPageStart"
    const val CONST_BASE_BUNDLE_PREFIX = "drn-base"
    const val CONST_BASE_BUNDLE_NAME = "drn_base"
    const val FCP = "FCP"

    const val PAGE_FCP_NAME = "FCP"
    const val PAGE_FCP = "page_fcp"
    const val PAGE_QUIT = "drn_page_quit"
    const val PAGE_VIEW = "pageView"
    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"
    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"

    /**
     * BUNDLE_FETCH_BIZ_NAME and BUNDLE_DOWNLOAD_BIZ_NAME carry identical text, so the fetch and
     * download events look the same wherever only the display name is shown.
     */
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"
    const val PAGE_VIEW_NAME = "页面访问"
    const val PAGE_QUIT_NAME = "页面退出"
    /**
     * The scheme, host and path values are kept as separate parts; the fragment path is the page
     * path with "/fragment" appended.
     */
    const val SCHEME_DRN_HOST = "router"
    const val SCHEME_DRN = "drn"
    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"
}
