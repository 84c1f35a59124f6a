/*
 * Provides file-private logging helpers under the WeakNet tag, plus an uptime-based millisecond
 * clock.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import com.didiglobal.teemo.log.Log

internal const val TAG: String = "WeakNet"

private fun logI(msg: String) {
    Log.i(TAG, msg)
}

private fun logE(msg: String, e: Throwable? = null) {
    Log.e(TAG, msg, e)
}

private fun now() = SystemClock.uptimeMillis()
