/*
 * Writes speech-resource messages to logcat under one tag: debug lines only while debug is
 * enabled, errors every time.
 */
package com.didi.speech.res.util

import android.util.Log

object SpeechLogger {
    private const val TAG = "SpeechRes"
    @Volatile private var debug = false

    @JvmStatic fun setDebugEnabled(enabled: Boolean) { debug = enabled }
    @JvmStatic fun logD(msg: String) { if (debug) Log.d(TAG, msg) }
    @JvmStatic fun logE(msg: String) { Log.e(TAG, msg) }
}
