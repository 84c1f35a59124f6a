/*
 * Writes messages to Logcat at debug level under the caller's tag.
 */
package com.didi.onehybrid.util.log

import android.util.Log

object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
