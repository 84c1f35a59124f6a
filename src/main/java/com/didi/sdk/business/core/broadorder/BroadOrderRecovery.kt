/*
 * Reacts to app foreground changes: on state 1 it waits 1000 ms, then settles order state, while
 * any other state only logs. Inside the delayed task, a usable serving order wins and is dismissed
 * and cancelled. Otherwise a cached broadcast order either gets a strive result posted when
 * expired or has striving restarted. The class keeps no fields of its own and reads the
 * ServingManager and BroadOrderManager singletons only when the task runs.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityChecker
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.PageStack
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.dismiss.BroadOrderDismisser
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    override fun onForegroundStateChanged(state: Int) {
        // 1 表示回到前台
        if (state == 1) {
            BusinessLogger.instance()
                    .info(TAG, "onAppStatChanged to ACTIVE")
            ThreadUtils.postDelayed({
                // serving 订单可用且未被阻塞时，以 serving 为准
                val servingManager = ServingManager.instance()
                val servingOrder = servingManager.state().currentOrder()
                // Serving must be non-null, available and not blocked; the return after cancelling
                // skips the broadcast-order branch entirely.
                if (servingOrder != null && servingOrder.isAvailable &&
                    servingManager.isBlocked.not()
                ) {
                    // The same order number is dismissed through BroadOrderDismisser first, then
                    // cancelled through the serving order handler.
                    BroadOrderDismisser.dismiss(servingOrder.orderNo())
                    servingManager.orderHandler().cancelOrder(servingOrder.orderNo())
                    return@postDelayed
                }
                // 存在广播订单且未锁屏时，缓存过期则通知取消，否则重新开始抢单
                val broadOrderManager = BroadOrderManager.instance()
                // With no broadcast order, or a locked screen on the top page's activity, the task
                // ends without doing anything.
                if (broadOrderManager.hasBroadOrder() &&
                    ActivityChecker.instance()
                            .isScreenLocked(PageStack.topPage().activity())
                            .not()
                ) {
                    val order = broadOrderManager.cache().order()
                    // A null cached order skips this check and reaches startStrive as null.
                    if (order != null && !order.isValid) {
                        BusinessLogger.instance()
                                .info(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                        // The result carries only the order number; returning keeps startStrive
                        // from running on the expired order.
                        broadOrderManager.cache().postStriveResult(BroadOrderStriveResult(order.orderNo()))
                        return@postDelayed
                    }
                    broadOrderManager.startStrive(broadOrderManager.cache().order())
                }
            }, 1000L)
        } else {
            BusinessLogger.instance()
                    .info(TAG, "onAppStatChanged to INACTIVE")
        }
    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
