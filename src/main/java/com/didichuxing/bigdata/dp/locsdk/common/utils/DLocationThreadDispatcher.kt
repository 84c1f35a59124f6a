package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.Executors

/** Runs posted work in order on one named thread; a failing task goes to the exception handler. */
class DLocationThreadDispatcher(val name: String) : IThreadDispatcher {
    @Volatile
    private var handler: ((Thread, Throwable) -> Unit)? = null

    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, name).apply { setUncaughtExceptionHandler { t, e -> handler?.invoke(t, e) } }
    }

    fun setUncaughtExceptionHandler(handler: (Thread, Throwable) -> Unit) {
        this.handler = handler
    }

    override fun post(runnable: Runnable) = executor.execute(runnable)
}
