package com.didi.sdk.business.api.serving

import com.didi.sdk.business.core.broadorder.BroadOrderManager

/** The order the driver is serving, whether serving is blocked, and the handling of offered orders. */
class ServingManager private constructor() {
    class Order(private val orderNo: String, val isAvailable: Boolean = true) {
        fun orderNo() = orderNo
    }

    class State {
        @Volatile
        private var order: Order? = null

        fun currentOrder() = order

        fun update(order: Order?) {
            this.order = order
        }
    }

    class OrderHandler {
        /** The order is no longer offered to the driver: its broadcast is dropped. */
        fun cancelOrder(orderNo: String) = BroadOrderManager.instance().cache().remove(orderNo)
    }

    private val state = State()
    private val orderHandler = OrderHandler()

    @Volatile
    var isBlocked = false

    fun state() = state

    fun orderHandler() = orderHandler

    companion object {
        private val instance = ServingManager()

        @JvmStatic
        fun instance() = instance
    }
}
