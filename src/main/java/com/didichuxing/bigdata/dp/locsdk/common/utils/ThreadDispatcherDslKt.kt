/*
 * Provides a lazily created main-looper Handler and two ways to run a receiver block against a
 * dispatcher.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import android.os.Handler
import android.os.Looper

val mainThread: Handler by lazy {
    Handler(Looper.getMainLooper())
}

/**
 * 在对象线程运行DSL
 */
inline fun IThreadDispatcher.runDsl(
    crossinline block: IThreadDispatcher.() -> Unit
) {
    post(Runnable {
        block(this)
    })
}

/**
 * 添加DSL块
 */
inline fun IThreadDispatcher.dsl(block: IThreadDispatcher.() -> Unit): IThreadDispatcher {
    // Runs the block at once on the caller's thread; returning this lets calls chain.
    block(this)
    return this
}
