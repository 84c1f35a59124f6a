// Part of the backend stand-in (see BackendServer): striving for broadcast orders.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap

object BroadOrderRoutes {
    /** broadcast orders no driver has taken yet -> the driver who took each one */
    val open: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val taken = ConcurrentHashMap<String, String>()

    fun register() {
        BackendServer.route("dStriveOrder") { call ->
            val driver = Accounts.driverOf(call)
            val orderNo = call.param("order_no").orEmpty()
            when {
                driver == null -> BackendServer.error(101, "please sign in")
                open.remove(orderNo) -> { taken[orderNo] = driver; BackendServer.ok(mapOf("order_no" to orderNo)) }
                else -> BackendServer.error(2011, "order no longer open")
            }
        }
    }
}
