/*
 * Provides three lazily built shared work-thread dispatchers, looked up or created by name in
 * ThreadDispatcherManager. Each also gets an uncaught-exception handler that logs the throwable
 * and reports its stack trace under its own tag.
 */
package com.didi.flp.v3

import android.util.Log
import com.didi.flp.v2.ExceptionReporter
import com.didichuxing.bigdata.dp.locsdk.common.log.Logger
import com.didichuxing.bigdata.dp.locsdk.common.utils.DLocationThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.IThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherManager
import kotlin.concurrent.withLock

/**
 * @description 线程池管控
 */

// Reuses the registered dispatcher of that name, or creates it, under the manager's write lock.
val flpWorkThreadDispatcher: IThreadDispatcher by lazy {
    // Holding the write lock across both lookup and creation keeps another thread from registering
    // the same name in between.
    ThreadDispatcherManager.lock.writeLock().withLock {
        // A registered dispatcher of another type becomes null through as? and falls through to
        // creation.
        ThreadDispatcherManager.getDispatcher("FLP_V3") as? DLocationThreadDispatcher
            ?: ThreadDispatcherManager.createDispatcher("FLP_V3") as DLocationThreadDispatcher
    }.apply {
        // Set outside the lock, on reused and new dispatchers alike.
        setUncaughtExceptionHandler { _, throwable ->
            Logger.e(msg = throwable)
            ExceptionReporter.report("flp_v3_work_thread", Log.getStackTraceString(throwable))
        }
    }
}

/**
 * Same pattern for the dispatcher named VDR.
 */
val eskfWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherManager.lock.writeLock().withLock {
        ThreadDispatcherManager.getDispatcher("VDR") as? DLocationThreadDispatcher
            ?: ThreadDispatcherManager.createDispatcher("VDR") as DLocationThreadDispatcher
    }.apply {
        setUncaughtExceptionHandler { _, throwable ->
            Logger.e(msg = throwable)
            ExceptionReporter.report("eskf_work_thread", Log.getStackTraceString(throwable))
        }
    }
}

val downWorkThreadDispatcher: IThreadDispatcher by lazy {
    ThreadDispatcherManager.lock.writeLock().withLock {
        ThreadDispatcherManager.getDispatcher("DownEph") as? DLocationThreadDispatcher
            ?: ThreadDispatcherManager.createDispatcher("DownEph") as DLocationThreadDispatcher
    }.apply {
        setUncaughtExceptionHandler { _, throwable ->
            Logger.e(msg = throwable)
            // Here the report tag matches the dispatcher name.
            ExceptionReporter.report("DownEph", Log.getStackTraceString(throwable))
        }
    }
}
