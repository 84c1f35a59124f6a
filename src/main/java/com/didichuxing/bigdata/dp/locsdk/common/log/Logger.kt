/*
 * Writes error lines to logcat, under the SDK tag unless the caller passes another.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log
import com.didichuxing.bigdata.dp.locsdk.common.Const

/** The location SDK's logcat logger. */
object Logger {
    fun e(tag: String = Const.SDK_TAG, msg: Any?) {
        // A Throwable is logged as its full stack trace; a null message is logged as "null".
        Log.e(tag, if (msg is Throwable) Log.getStackTraceString(msg) else msg.toString())
    }

    fun printStackTrace(throwable: Throwable) = e(msg = throwable)
}
