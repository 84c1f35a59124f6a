/*
 * Tracks the order in service and turns each change of that order, its status or the trip duration
 * into a begin or end signal for the recording service's travel listeners. updateOrder and
 * updateDuration update the single cache and then call startRecord with a reason type. startRecord
 * reads the cached order and sends onTravelEnd when the order is not serving or not marked for
 * recording. Otherwise it sends onTravelBegin unless VoiceCollectCheckManager intercepts that
 * type. Both listener sets are copy-on-write, so each loop walks a snapshot and listeners may
 * register or unregister during a callback.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.concurrent.CopyOnWriteArraySet

/** Follows the serving order in its cache and begins or ends the trip's recording. */
object AudioRecordServingCacheManager : BizOrderServingManager {
    private val travelListeners = CopyOnWriteArraySet<BizOrderServingManager.TravelServingStateChangedListener>()
    private val orderListeners = CopyOnWriteArraySet<BizOrderServingManager.OrderOrStateChangedListener>()
    /**
     * Null until the first updateOrder, and replaced whenever an order with another id arrives; a
     * true result from its update methods is taken as a reason to call startRecord again.
     */
    @Volatile private var cache: ServingRecordCacheModel? = null

    /**
     * A new wrapper is built for each call and it does not override equals, so two wrappers of one
     * order compare unequal; compare getOrderId() instead.
     */
    private class Order(val info: NOrderInfo) : BizOrderServingManager.BizOrder {
        override fun getOrderId(): String = info.mOrderId
    }

    override fun register(listener: BizOrderServingManager.TravelServingStateChangedListener) { travelListeners.add(listener) }
    override fun register(listener: BizOrderServingManager.OrderOrStateChangedListener) { orderListeners.add(listener) }
    override fun unregister(listener: BizOrderServingManager.TravelServingStateChangedListener) { travelListeners.remove(listener) }
    override fun unregister(listener: BizOrderServingManager.OrderOrStateChangedListener) { orderListeners.remove(listener) }
    /**
     * Null until updateOrder has filled the cache.
     */
    override fun getServingOrder(): BizOrderServingManager.BizOrder? = cache?.let { Order(it.orderInfo) }

    /** The order being served, or its state, changed. */
    @JvmStatic
    fun updateOrder(info: NOrderInfo) {
        val current = cache
        // Example: the cache holds order "A" and info for "B" arrives, so a new cache is made and
        // the type is TYPE_RECORD_CACHE_INIT. If info for "A" arrives again and
        // updateRecordOrderInfo returns false, no one is notified.
        val type = if (current == null || current.orderInfo.mOrderId != info.mOrderId) {
            cache = ServingRecordCacheModel(info, 0)
            AudioRecordServingStartType.TYPE_RECORD_CACHE_INIT
        } else if (current.updateRecordOrderInfo(info)) {
            AudioRecordServingStartType.TYPE_ORDER_STATUS_CHANGE
        } else return
        // Order listeners hear of the new order before startRecord sends any travel begin or end.
        orderListeners.forEach { it.onOrderOrStateChanged(Order(info)) }
        startRecord(type)
    }

    /** The trip's total service duration changed. */
    @JvmStatic
    fun updateDuration(duration: Long) {
        // Does nothing when no order is cached or the duration update reports no change.
        if (cache?.updateDuration(duration) == true) startRecord(AudioRecordServingStartType.TYPE_RECORD_DURATION_CHANGE)
    }

    /** Begins the trip's recording when the cached order is served and marked for recording, else ends it. */
    @JvmStatic
    fun startRecord(@AudioRecordServingStartType type: String) {
        // Nothing is sent until updateOrder has run once.
        val info = cache?.orderInfo ?: return
        // flag is a nullable Integer, so a missing record info or a null flag counts as not
        // marked. Example: status 4 with flag 1 takes the begin path, and status 4 with flag null
        // sends onTravelEnd.
        if (info.getStatus() != NOrderInfo.STATUS_SERVING || info.mRecordInfo?.flag != 1) {
            travelListeners.forEach { it.onTravelEnd(Order(info)) }
        } else if (!VoiceCollectCheckManager.voiceCollectIntercept(type)) {
            AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> startRecord: $type")
            travelListeners.forEach { it.onTravelBegin() }
        }
    }
}
