package com.didi.sdk.business.core.carstatus.api.model

/** A car-status intercept the server asks for: its kind, and the title and text shown. */
class InterceptModel(val type: Int = 0, val title: String? = null, val content: String? = null) {
    companion object {
        const val TYPE_FACE_VERIFY = 1
    }
}
