package com.didi.sdk.business.core.broadorder

import android.app.AlertDialog
import android.os.SystemClock
import android.widget.Toast
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessConfig
import com.didi.sdk.business.core.broadorder.dismiss.BroadOrderDismisser
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderResultApollo
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderViewApollos
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.peltelin.driver.R

/**
 * Broadcast orders offered to the driver: the one held in the cache and shown in a window, striving
 * for it at the server, and the result board.
 */
class BroadOrderManager private constructor() {
    /** A broadcast order as it came; it stays valid for the cache time of the remote config. */
    class BroadOrder(private val orderNo: String, private val receivedAt: Long = SystemClock.elapsedRealtime()) {
        fun orderNo() = orderNo

        val isValid: Boolean get() = SystemClock.elapsedRealtime() - receivedAt < BroadCacheApollo.getCacheExpireTimeMs()
    }

    inner class Cache {
        @Volatile
        private var order: BroadOrder? = null

        fun order() = order

        fun put(order: BroadOrder) {
            this.order = order
        }

        fun remove(orderNo: String) {
            if (order?.orderNo() == orderNo) order = null
        }

        /** Ends the order's offer with the result: drops it, closes its window and shows the board. */
        fun postStriveResult(result: BroadOrderStriveResult) {
            remove(result.orderNo)
            BroadOrderDismisser.dismiss(result.orderNo)
            showResultBoard(result)
        }
    }

    private val cache = Cache()
    private val recovery = BroadOrderRecovery()

    fun cache() = cache

    fun hasBroadOrder() = cache.order() != null

    /** The module's init: broadcast orders are recovered whenever the app comes to the foreground. */
    fun init(config: BroadOrderBusinessConfig) {
        AppStateServiceProvider.getInstance().init(config.app)
        AppStateServiceProvider.getInstance().addForegroundStateChangeListener(recovery)
    }

    /** A broadcast order arrived: it is cached and shown in a window on the page in front. */
    fun receive(orderNo: String) {
        val order = BroadOrder(orderNo)
        cache.put(order)
        val activity = ActivityProvider.getInstance().currentActivity ?: return
        val window = AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.hh_broadorder_window, orderNo))
            .setPositiveButton(R.string.hh_broadorder_strive) { _, _ -> startStrive(order) }
            .show()
        BroadOrderDismisser.add(orderNo, window)
    }

    /** Strives for the order at the server; a taken order becomes the serving order. */
    fun startStrive(order: BroadOrder?) {
        order ?: return
        BusinessLogger.instance().info(TAG, "strive ${order.orderNo()}")
        val request = NetRequest.Builder().method("dStriveOrder")
            .addParam("order_no", order.orderNo())
            .addUserParams(UserSession.getInstance().token)
            .build()
        NetRequestSender.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                val striven = result?.errno == 0
                if (striven) ServingManager.instance().state().update(ServingManager.Order(order.orderNo()))
                cache.postStriveResult(BroadOrderStriveResult(order.orderNo(), striven))
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) =
                cache.postStriveResult(BroadOrderStriveResult(order.orderNo()))
        })
    }

    /** The board texts come from the remote config; the notice is tracked when its switch allows. */
    private fun showResultBoard(result: BroadOrderStriveResult) {
        val (board, titleKey, subtitleKey) = with(BroadOrderViewApollos) {
            if (result.striven) Triple(HHDRIVER_STRIVED_BOARD, HHDRIVER_STRIVED_BOARD_PARAM_TITLE, HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE)
            else Triple(HHDRIVER_PASSENGER_CANCEL_BOARD, HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE, HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE)
        }
        val texts = ApolloProvider.getService().getToggle(board, false).experiment
        val title = texts.getParam(titleKey, "")
        val subtitle = texts.getParam(subtitleKey, "")
        Toast.makeText(AppContextProvider.getInstance().appContext, "$title\n$subtitle", Toast.LENGTH_LONG).show()
        if (BroadOrderResultApollo.allowTrack()) {
            OmegaTracker.instance.track("tech_broadorder_result_notify", mapOf("order_no" to result.orderNo, "striven" to if (result.striven) "1" else "0"))
        }
    }

    companion object {
        private const val TAG = "BroadOrderManager"
        private val instance = BroadOrderManager()

        @JvmStatic
        fun instance() = instance
    }
}
