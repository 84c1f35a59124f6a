package com.didi.sdk.business.core.msg.api

import com.didi.sdk.business.core.msg.api.config.MsgCenterConfig

/** The message center: holds the configuration the app gives it at start. */
object MsgCenter {
    @Volatile
    var config: MsgCenterConfig? = null
        private set

    @JvmStatic
    fun init(config: MsgCenterConfig) {
        this.config = config
    }
}
