package com.didi.sdk.tools.widgets.graystyle.net

/** Asks the app's server whether pages are shown grey; the app supplies the request. */
interface GreyStyleFlagRequest {
    fun request(callback: GreyStyleFlagCallback)

    interface GreyStyleFlagCallback {
        fun onEnabled()
        fun onDisabled()
    }
}
