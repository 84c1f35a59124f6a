// Part of the backend stand-in (see BackendServer): the order-peak ("boom") endpoints.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap

object OrderBoomRoutes {
    /** city id -> that city's privilege chart */
    val charts = ConcurrentHashMap<String, Map<String, Any?>>()

    /** city id -> that city's order-peak config (time_diff, ranges of start_time/end_time) */
    val confs = ConcurrentHashMap<String, Map<String, Any?>>()

    /** "city/date/range" -> the privileges of that peak (title, content, tags) */
    val privileges = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** Notice subscriptions: driver, boom_date, boom_range, is_allow_out_push */
    val notices: MutableList<List<String?>> = java.util.Collections.synchronizedList(ArrayList())

    fun register() {
        BackendServer.route("dOrderBoomPrivilege") { call ->
            if (Accounts.driverOf(call) == null) BackendServer.error(101, "please sign in")
            else BackendServer.ok(privileges[listOf("city_id", "boom_date", "boom_range").joinToString("/") { call.param(it).orEmpty() }]?.let { mapOf("list" to it) })
        }
        BackendServer.route("dOrderBoomNotice") { call ->
            val driver = Accounts.driverOf(call) ?: return@route BackendServer.error(101, "please sign in")
            notices += listOf(driver) + listOf("boom_date", "boom_range", "is_allow_out_push").map { call.param(it) }
            BackendServer.ok(null)
        }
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
