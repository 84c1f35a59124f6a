/*
 * A one-shot timer that calls onFinish once the duration has passed on the elapsedRealtime clock,
 * on the thread whose Looper created its Handler. start sets the deadline and posts a message, and
 * each message reschedules itself for the time left until that reaches zero. cancel sets a flag
 * and removes pending messages; both run under the timer's lock.
 */
package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

/**
 * 倒计时器，时间到后回调 [onFinish]
 */
internal abstract class CountDownTimer(private val mMillisInFuture: Long) {
    /** 倒计时结束的时间点（基于 [SystemClock.elapsedRealtime]） */
    private var mStopTimeInFuture: Long = 0

    /**
     * 取消倒计时
     */
    @Synchronized
    fun cancel() {
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    /**
     * 启动计数器。
     */
    @Synchronized
    fun start(): CountDownTimer {
        mCancelled = false
        // A duration of 0 or less calls onFinish at once, synchronously inside start.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }


    /**
     * 在计数器结束时候调用
     */
    protected abstract fun onFinish()

    private var mCancelled = false
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            synchronized(this@CountDownTimer) {
                if (mCancelled) {
                    return
                }
                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
                Log.d("TAG", "handleMessage() called"+msg+Thread.currentThread())
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }

            }
        }
    }

    companion object {
        private const val MSG = 1
    }

}
