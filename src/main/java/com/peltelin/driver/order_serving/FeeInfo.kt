package com.peltelin.driver.order_serving

/** The real-time fee of an order in service, as the fee push carries it. */
class FeeInfo {
    var orderId: String? = null
    var timestamp: Long = 0
    var totalFee: String? = null
    var fee: Double = 0.0
}
