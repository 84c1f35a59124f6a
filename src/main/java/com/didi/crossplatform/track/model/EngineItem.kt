package com.didi.crossplatform.track.model

class EngineItem {
    var category: String? = null
    var name: String? = null
    var success: Boolean = false
    var status: String? = null
    var duration: Long = 0

    /** The engine stages every SDK tracks the same way. */
    enum class CommonIndicator { FETCH_CONFIG, DOWNLOAD }
}
