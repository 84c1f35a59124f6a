// Part of the backend stand-in (see BackendServer): the order-peak ("boom") endpoints.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap

object OrderBoomRoutes {
    /** city id -> that city's privilege chart */
    val charts = ConcurrentHashMap<String, Map<String, Any?>>()

    /** city id -> that city's order-peak config (time_diff, ranges of start_time/end_time) */
    val confs = ConcurrentHashMap<String, Map<String, Any?>>()

    fun register() {
        BackendServer.route("dOrderBoomConf") { call ->
            if (Accounts.driverOf(call) == null) BackendServer.error(101, "please sign in")
            else BackendServer.ok(confs[call.param("city_id")])
        }
        BackendServer.route("dOrderBoom") { call ->
            if (Accounts.driverOf(call) == null) BackendServer.error(101, "please sign in")
            else BackendServer.ok(charts[call.param("city_id")])
        }
    }
}
