/*
 * Posts runnables to one background handler thread created on first use, so queued work runs one
 * task at a time in posting order.
 */
package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.HandlerThread

/** Runs work in order on one background thread. */
object AsyncDispatcher {
    private val handler by lazy { Handler(HandlerThread("AsyncDispatcher").apply { start() }.looper) }

    @JvmStatic
    val instance: AsyncDispatcher get() = this

    @JvmStatic
    fun post(r: Runnable) {
        handler.post(r)
    }

    /**
     * Same as post, under another name.
     */
    @JvmStatic
    fun dispatch(r: Runnable) = post(r)

    @JvmStatic
    fun postDelayed(r: Runnable, delayMs: Long) {
        handler.postDelayed(r, delayMs)
    }

    @JvmStatic
    fun removeCallbacks(r: Runnable) {
        // Drops only pending posts of this runnable; a task already running is not stopped.
        handler.removeCallbacks(r)
    }
}
