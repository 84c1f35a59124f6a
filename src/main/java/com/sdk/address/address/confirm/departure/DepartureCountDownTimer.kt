/*
 * Runs one five-second countdown and reports it to an optional listener: start() passes the button
 * text and starts the timer, stop() cancels it and asks for a reset, and the finish callback
 * clears the running flag before notifying.
 */
package com.sdk.address.address.confirm.departure

import android.os.CountDownTimer

/**
 * 出发地倒计时
 */
class DepartureCountDownTimer {

    var mCountDownTimerListener: CountDownTimerListener? = null
    private var isCountDownTimerStart = false

    private var mCountDownTimer: CountDownTimer? =
        object : CountDownTimer(TIME_TOTAL, TIME_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Cleared first, so the listener can call start() again from onFinish.
                isCountDownTimerStart = false
                mCountDownTimerListener?.onFinish()
            }
        }

    /**
     * 开始计时
     */
    fun start(resetButtonText: String) {
        // A call while the countdown runs does nothing; stop() and the finish clear this flag.
        if (!isCountDownTimerStart) {
            isCountDownTimerStart = true
            mCountDownTimerListener?.setResetButtonText(resetButtonText)
            mCountDownTimer?.start()
        }
    }

    /**
     * 停止计时
     */
    fun stop() {
        isCountDownTimerStart = false
        // Called even when no countdown is running.
        mCountDownTimerListener?.onReset()
        mCountDownTimer?.cancel()
    }

    companion object {
        /** 总共计时时间  */
        const val TIME_TOTAL: Long = 5000L
        /** 计时间隔  */
        const val TIME_INTERVAL: Long = 1000L
    }
}
