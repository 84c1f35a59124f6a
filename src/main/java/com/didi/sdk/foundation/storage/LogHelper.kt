package com.didi.sdk.foundation.storage

import android.util.Log
import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.storage.core.context.StorageContext

object LogHelper {

    // Without systemLog the message goes to the business log; with it, to logcat in debug mode only.
    fun d(tag: String, msg: String, systemLog: Boolean) {
        if (!systemLog) {
            LogService.instance().log("$tag $msg")
        } else {
            if (StorageContext.getConfig().isDebug()) {
                Log.d(tag, msg)
            }
        }
    }

    /**
     * Same routing as d: the business error log unless systemLog, otherwise logcat only when the
     * debug config is on, so release builds drop it.
     */
    fun e(tag: String, msg: String, throwable: Throwable?, systemLog: Boolean) {
        if (!systemLog) {
            LogService.instance().logError(tag, msg, throwable)
        } else {
            if (StorageContext.getConfig().isDebug()) {
                Log.e(tag, msg, throwable)
            }
        }
    }
}
