package com.didi.flp.v3

/** The fusion engine's worker: runs its tasks in order on the "VDR" dispatcher. */
class WorkerThread private constructor() {
    fun execute(runnable: Runnable) = eskfWorkThreadDispatcher.post(runnable)

    companion object {
        private val instance = WorkerThread()

        @JvmStatic
        fun getInstance() = instance
    }
}
