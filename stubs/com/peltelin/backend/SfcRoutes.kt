// Part of the backend stand-in (see BackendServer): the carpool (SFC) endpoints, and the home
// container's per-city state.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object SfcRoutes {
    /** A passenger's carpool order; open while it is in no travel. */
    class Order(val oid: String, val type: Int, val cityId: String, val areaId: String?, val countyId: String?, val from: String, val to: String) {
        @Volatile var travelId: String? = null
    }

    val orders = ConcurrentHashMap<String, Order>()
    /** city id -> why carpool is unavailable there (the home shows it) */
    val unavailable = ConcurrentHashMap<String, String>()
    /** city id -> its business areas / destination counties, each {id, name} */
    val areas = ConcurrentHashMap<String, List<Map<String, String>>>()
    val counties = ConcurrentHashMap<String, List<Map<String, String>>>()
    /** the city picker's groups: {title, cities: [{city_id, name}]} */
    val cityGroups = CopyOnWriteArrayList<Map<String, Any>>()
    private val travelSeq = AtomicInteger()

    private fun open() = orders.values.filter { it.travelId == null }.sortedBy { it.oid }
    private fun json(o: Order) = mapOf("oid" to o.oid, "order_type" to o.type, "from" to o.from, "to" to o.to)
    private fun matches(filter: String?, value: String?) = filter.isNullOrEmpty() || filter == value
    private fun taken() = BackendServer.error(1001, "the order is already taken")
    private fun noTravel() = BackendServer.error(1002, "no such travel")

    private fun signedIn(path: String, answer: (BackendServer.Call) -> Any?) = BackendServer.route(path) { call ->
        if (Accounts.driverOf(call) == null) BackendServer.error(101, "please sign in") else answer(call)
    }

    fun register() {
        BackendServer.route("home/container") { call ->
            BackendServer.ok(mapOf("empty_info" to unavailable[call.param("city_id")]?.let { mapOf("message" to it) }))
        }
        BackendServer.route("sfc/city/list") { BackendServer.ok(mapOf("list" to cityGroups)) }
        signedIn("sfc/businessArea/list") { call -> BackendServer.ok(mapOf("list" to areas[call.param("city_id")])) }
        signedIn("sfc/destCounty/list") { call -> BackendServer.ok(mapOf("list" to counties[call.param("city_id")])) }
        signedIn("sfc/order/list") { call ->
            BackendServer.ok(mapOf("list" to open().filter {
                it.cityId == call.param("city_id") && it.type.toString() == call.param("order_type") &&
                    matches(call.param("area_id"), it.areaId) && matches(call.param("county_id"), it.countyId)
            }.map(::json)))
        }
        signedIn("sfc/order/checkStrive") { call ->
            val order = orders[call.param("oid")]
            if (order != null && order.travelId == null) BackendServer.ok(null) else taken()
        }
        signedIn("sfc/order/invite") { call ->
            val order = orders[call.param("oid")]
            if (order == null || order.travelId != null) taken() else {
                order.travelId = call.param("travel_id").takeUnless { it.isNullOrEmpty() } ?: "t${travelSeq.incrementAndGet()}"
                BackendServer.ok(mapOf("travel_id" to order.travelId))
            }
        }
        signedIn("sfc/chooseOrder/page") { call ->
            val travelId = call.param("travel_id")
            if (orders.values.none { it.travelId == travelId }) noTravel()
            else BackendServer.ok(mapOf("travel_id" to travelId, "order_list" to open().map(::json)))
        }
        signedIn("sfc/travel/preCancelInfo") { call ->
            val count = orders.values.count { it.travelId == call.param("travel_id") }
            if (count == 0) noTravel() else BackendServer.ok(mapOf("travel_id" to call.param("travel_id"), "order_count" to count))
        }
    }
}
