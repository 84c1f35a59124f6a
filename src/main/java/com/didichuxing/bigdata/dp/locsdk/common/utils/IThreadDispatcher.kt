/*
 * Runs posted work on a dispatcher's thread; ThreadDispatcherManager keeps dispatchers by name.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

interface IThreadDispatcher {
    fun post(runnable: Runnable)
}
