/*
 * Decides whether the current server time falls in the normal, early-relief or peak phase of a
 * configured boom window, and reports that phase to the listener. refreshConfig posts to
 * AsyncDispatcher. A check runs only when the config differs from the last one. Each check then
 * schedules the next one for the moment the phase will change, so the status moves forward by
 * itself until a window's end. A single reused Runnable keeps at most one pending check.
 */
package com.didi.sdk.business.core.assistantwindow.business

import com.didi.sdk.business.api.DiLogger
import com.didi.sdk.business.api.ServerTimeProvider
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.util.BoomLogTag
import com.didi.sdk.tools.utils.AsyncDispatcher

/**
 * 订单波峰波谷的状态变更
 */
class OrderBoomManager(private val listener: OnOrderBoomStatusChangeListener) {

    /**
     * Written only inside work posted to AsyncDispatcher, so reads and writes stay on that
     * dispatcher. Null means no ranges, which always reports normal.
     */
    private var config: OrderBoomConf? = null
    //波峰波谷状态检查任务实例
    private val checkBoomStatusTask = Runnable{
        checkBoomStatus()
    }

    fun refreshConfig(config: OrderBoomConf?) {
        AsyncDispatcher.instance.post {
            // An equal config causes no recheck, so any already scheduled check stays in place.
            if (config != this.config) {
                this.config = config
                checkBoomStatus()
            }
        }
    }

    /**
     * 检查波峰波谷的状态，此方法直接调用来检查后，会取消下一次已排期的检查
     */
    private fun checkBoomStatus() {
        // Cancelling first means a direct call replaces the pending check instead of adding a
        // second one.
        removeCheckBoomStatusTask()
        val now = ServerTimeProvider.instance.getServerTime().getCurrentTimeInSeconds()
        val currentBoomRange = getLatestBoomRange(now)
        DiLogger.instance.info(BoomLogTag.TAG, "range: ${currentBoomRange}, serverTime: $now, diff: ${config?.timeDiff ?: 0}")

        if (currentBoomRange == null) {
            listener.onChanged(OnOrderBoomStatusChangeListener.STATUS_NORMAL)
        } else {
            val timeDiff = config?.timeDiff ?: 0
            // Example: start 1000, end 2000, diff 300 gives an early start of 700. At now 600 the
            // status is normal and the next check is due in 100 s. At 800 it is early relief, due
            // in 200 s. At 1500 it is peak, due in 500 s.
            val advanceStartTime = (currentBoomRange.startTime ?: 0) - timeDiff
            val realStartTime = currentBoomRange.startTime ?: 0
            val endTime = currentBoomRange.endTime ?: 0

            if (now < advanceStartTime) {
                //未来提前开始的波峰波谷
                listener.onChanged(OnOrderBoomStatusChangeListener.STATUS_NORMAL)
                // Delays are in seconds, so they are converted to milliseconds for postDelayed.
                AsyncDispatcher.instance.postDelayed(checkBoomStatusTask, (advanceStartTime - now) * 1000)
            } else if (now < realStartTime) {
                //提前降压
                listener.onChanged(OnOrderBoomStatusChangeListener.STATUS_ADVANCE)
                AsyncDispatcher.instance.postDelayed(checkBoomStatusTask, (realStartTime - now) * 1000)
            } else if (now < endTime) {
                //正式开始的波峰波谷
                listener.onChanged(OnOrderBoomStatusChangeListener.STATUS_PEAK)
                AsyncDispatcher.instance.postDelayed(checkBoomStatusTask, (endTime - now) * 1000)
            } else {
                //历史的波峰波谷
                listener.onChanged(OnOrderBoomStatusChangeListener.STATUS_NORMAL)
            }
        }
    }

    //移除延时任务
    private fun removeCheckBoomStatusTask(){
        AsyncDispatcher.instance.removeCallbacks(checkBoomStatusTask)
    }

    /**
     * Returns the first range whose end is after now while the previous range's end is at or
     * before now. Example: ends [100, 200] and now 150 returns the second range. A missing endTime
     * counts as 0, so that range is never picked.
     */
    private fun getLatestBoomRange(now: Long): OrderBoomConf.BoomRange? {
        config?.ranges?.let {
            for (i in it.indices) {
                val pre = it.getOrNull(i  - 1)
                val cur = it[i]
                if ((pre?.endTime ?: 0) <= now && (cur.endTime ?: 0) > now) {
                    return cur
                }

            }
        }
        return null
    }

    /**
     * onChanged fires on every check, even when the status has not changed.
     */
    interface OnOrderBoomStatusChangeListener {
        companion object {
            const val STATUS_NORMAL = -1 //正常状态
            const val STATUS_ADVANCE = 0 //提前降压状态
            const val STATUS_PEAK = 1 //波峰波谷状态
        }
        fun onChanged(status: Int)
    }
}
