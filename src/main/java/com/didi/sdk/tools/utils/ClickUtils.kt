package com.didi.sdk.tools.utils

import android.os.SystemClock

/** One guard for the whole app against repeated taps. */
object ClickUtils {
    private const val INTERVAL_MS = 1000L
    private var lastClick = -INTERVAL_MS

    /** True for a tap within 1 s of the last one let through. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL_MS) return true
        lastClick = now
        return false
    }
}
