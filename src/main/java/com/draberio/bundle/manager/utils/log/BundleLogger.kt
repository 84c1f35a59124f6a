/*
 * Logs bundle-manager messages to logcat under the shared TAG; log is i.
 */
package com.draberio.bundle.manager.utils.log

import android.util.Log
import com.draberio.bundle.manager.core.TAG

object BundleLogger {
    fun log(msg: String) = i(msg)

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
