/*
 * Lazily obtains two named work dispatchers, "Log" and "Ordinary", from ThreadDispatcherManager,
 * reusing one already registered under the name or creating it. Each then gets an
 * uncaught-exception handler that prints through LogUtil.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogUtil

/**
 * 获取或创建名为 "Log" 的调度器，查找与创建在注册表写锁内进行
 */
val logWorkThreadDispatcher: IThreadDispatcher by lazy {
    val registry = ThreadDispatcherManager
    // Holding the write lock across lookup and creation keeps the pair atomic against other
    // holders of this lock.
    registry.lock.writeLock().lock()
    val dispatcher = try {
        // If the existing entry is not a DLocationThreadDispatcher, a new one is created.
        registry.getDispatcher("Log") as? DLocationThreadDispatcher
            ?: registry.createDispatcher("Log") as DLocationThreadDispatcher
    } finally {
        registry.lock.writeLock().unlock()
    }
    // Set after unlocking, once, on first access of the property.
    dispatcher.setUncaughtExceptionHandler { _, e ->
        LogUtil.logger.printStackTrace(e)
    }
    dispatcher
}

/**
 * 获取或创建名为 "Ordinary" 的调度器，查找与创建在注册表写锁内进行
 */
val ordinaryWorkThreadDispatcher: IThreadDispatcher by lazy {
    val registry = ThreadDispatcherManager
    registry.lock.writeLock().lock()
    val dispatcher = try {
        registry.getDispatcher("Ordinary") as? DLocationThreadDispatcher
            ?: registry.createDispatcher("Ordinary") as DLocationThreadDispatcher
    } finally {
        registry.lock.writeLock().unlock()
    }
    dispatcher.setUncaughtExceptionHandler { _, e ->
        LogUtil.logger.printStackTrace(e)
    }
    dispatcher
}
