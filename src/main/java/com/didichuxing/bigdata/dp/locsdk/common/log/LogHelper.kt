/*
 * Sends SDK log lines to a logger tagged with SDK_TAG, which is built lazily on first use. Empty
 * or null messages are skipped.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerFactory
import com.didichuxing.bigdata.dp.locsdk.common.Const.SDK_TAG

/**
 * Desc: 打一个BM Log
 */
object LogHelper {

    private val mLocSDKLogger: Logger? by lazy {
        try {
            LoggerFactory.getLogger(SDK_TAG, "NewLoc")
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Behaves the same as logBamai.
     */
    fun forceLogBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        mLocSDKLogger?.info(log)
    }

    fun logBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        mLocSDKLogger?.info(log)
    }

    fun writeException(throwable: Throwable) {

        logBamai("writeException ->" + Log.getStackTraceString(throwable))

    }
}
