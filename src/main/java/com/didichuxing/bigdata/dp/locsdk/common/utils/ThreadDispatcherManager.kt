package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock

/** The named dispatchers of the location SDK; callers hold the write lock across get and create. */
object ThreadDispatcherManager {
    val lock = ReentrantReadWriteLock()
    private val dispatchers = HashMap<String, IThreadDispatcher>()

    fun getDispatcher(name: String): IThreadDispatcher? = dispatchers[name]

    fun createDispatcher(name: String): IThreadDispatcher = DLocationThreadDispatcher(name).also { dispatchers[name] = it }
}
