package com.peltelin.driver.order_serving.carpool

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.LogApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApp

/**
 * 请求超时计时工具类
 */
class TimeOutUtil {

    /**
     * 是否超时
     */
    var longTimeOut = false
        private set

    private var callBack: NetRequestCallback<*>? = null

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Runs on the main thread unless stopTimer comes first. It reports code 9000 to the stored
     * callback.
     */
    private val action: Runnable = Runnable {
        val netResponse = BaseNetResponse(TIMEOUT_ERROR_CODE, DriverApp.getAppContext().resources.getString(R.string.driver_sdk_network_timeout_error))
        callBack?.onReceiveError(null, netResponse)
        longTimeOut = true
        LogApi.getLogger().info("TimeOutUtil RUN --- time out error mLongTimeOut = $longTimeOut")
    }


    /**
     * 开启超时监听
     */
    fun startTimer(callback: NetRequestCallback<*>) {
        longTimeOut = false
        this.callBack = callback
        // 到时未停止计时，则回调超时错误并将 longTimeOut 置为 true
        handler.postDelayed(action, LONG_TIMEOUT_MS)
        LogApi.getLogger().info("TimeOutUtil startTimer() --- mLongTimeOut = $longTimeOut")
    }

    /**
     * 关闭超时监听
     */
    fun stopTimer() {
        // longTimeOut keeps its value here; only startTimer clears it.
        handler.removeCallbacks(action)
        LogApi.getLogger().info("TimeOutUtil stopTimer() --- ")

    }

    companion object {
        const val TIMEOUT_ERROR_CODE = 9000

        /**
         * 15 * 2 * 1000 = 30000 ms, so the timeout fires 30 seconds after startTimer.
         */
        const val LONG_TIMEOUT_MS = 15 * 2 * 1000L

    }

}
