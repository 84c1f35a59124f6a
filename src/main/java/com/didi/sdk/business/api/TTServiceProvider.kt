package com.didi.sdk.business.api

import androidx.annotation.IntDef

/** The speech service's contracts: task priorities and the listener told when a task starts and stops. */
interface TTServiceProvider {

    @IntDef(PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Priority

    interface Listener {
        fun onStart(taskId: Int, voiceData: ByteArray)
        fun onStop(taskId: Int)
    }

    companion object {
        const val PRIORITY_LOW = 0
        const val PRIORITY_NORMAL = 1
        const val PRIORITY_HIGH = 2
    }
}
