package com.didi.sdk.foundation.storage.core.context

import com.peltelin.driver.BuildConfig

/** The storage module's settings: debug follows the app's build. */
object StorageContext {
    class Config(private val debug: Boolean) {
        fun isDebug() = debug
    }

    private val config = Config(BuildConfig.DEBUG)

    @JvmStatic
    fun getConfig() = config
}
