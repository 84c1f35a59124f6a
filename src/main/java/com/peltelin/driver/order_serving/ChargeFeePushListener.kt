/*
 * Turns a real-time fee push into a FeeInfo: the order's plutus data is cached through
 * OrderCacheManager, then the parsed fee goes to ChargeFeeNotifier; any exception is logged and
 * stops the notification.
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.DriverLogger
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.OrderFeeDiPushListener
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.util.TextUtil
import com.squareup.wire.Wire

class ChargeFeePushListener : OrderFeeDiPushListener() {

    override fun onReceived(wire: Wire, msg: OrderRealtimeFeeReqV2) {
        var feeInfo = FeeInfo()
        try {
            feeInfo.orderId = Wire.get(msg.oid, "")
            // Pushes without an order id are dropped before any caching.
            if (TextUtil.isEmpty(feeInfo.orderId)) {
                return
            }

            feeInfo.timestamp =
                Wire.get(msg.timestamp, OrderRealtimeFeeReqV2.DEFAULT_TIMESTAMP)
            val plutusData = Wire.get(msg.plutus_data, "")
            // Cached before the fee is parsed, so it is kept even when the fee later fails to
            // parse.
            OrderCacheManager.getInstance().putPlutusData(feeInfo.orderId, plutusData)
            var totalFee = Wire.get(msg.total_fee, "")
            if (TextUtil.isEmpty(totalFee)) {
                totalFee = "0"
            }
            feeInfo.totalFee = totalFee
            DriverLogger.getInstance().info("ChargeMsgDiPushListener ->  getFee >>tottal= " + feeInfo.totalFee + " , OrderID=  " + feeInfo.orderId)
            // An empty fee has become "0" and gives 0.0; a non-numeric fee throws here and the
            // catch skips notifyFee.
            feeInfo.fee = totalFee.toDouble()
            ChargeFeeNotifier.notifyFee(feeInfo)
        } catch (e: Exception) {
            DriverLogger.getInstance().error("ChargeMsgDiPushListener -> failed to parse realtime fee. ", e)
        }
    }
}
