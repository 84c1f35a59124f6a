package com.didi.sdk.business.api

import android.os.SystemClock

/**
 * The server's clock. It starts from the device clock and runs on by the time elapsed since boot,
 * so a change of the device clock does not move it.
 */
class ServerTimeProvider private constructor() {
    class ServerTime(private val baseMs: Long, private val baseElapsedMs: Long) {
        fun getCurrentTimeInSeconds(): Long = (baseMs + SystemClock.elapsedRealtime() - baseElapsedMs) / 1000
    }

    private val time = ServerTime(System.currentTimeMillis(), SystemClock.elapsedRealtime())

    fun getServerTime() = time

    companion object {
        @JvmStatic
        val instance = ServerTimeProvider()
    }
}
