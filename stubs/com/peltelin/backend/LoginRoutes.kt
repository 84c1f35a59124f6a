// Part of the backend stand-in (see BackendServer): the sign-in service (verify types, verification
// that issues a ticket for an offered type) and the passport endpoints (login by ticket, ID-card
// status, ticket change for a sub-company). A plain stand-in: an offered verification always passes.
package com.peltelin.backend

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object LoginRoutes {
    class Driver(val pid: String, val phone: String, val carLevel: String, val cityId: String,
                 val verifyTypes: Map<Int, String>, val idCardNo: String? = null, val subCompanies: Set<String> = emptySet())

    /** phone -> the driver account registered with it */
    val drivers = ConcurrentHashMap<String, Driver>()
    /** sign-in ticket -> phone it was issued for; a login spends it */
    val tickets = ConcurrentHashMap<String, String>()

    private fun signedIn(call: BackendServer.Call) = Accounts.driverOf(call)?.let { pid -> drivers.values.firstOrNull { it.pid == pid } }

    private fun ticketFor(phone: String) = UUID.randomUUID().toString().also { tickets[it] = phone }

    fun register() {
        BackendServer.route("passport/getVerifyTypes") { call ->
            drivers[call.param("cell")]?.let { d -> BackendServer.ok(d.verifyTypes.map { mapOf("type" to it.key, "name" to it.value) }) }
                ?: BackendServer.error(41002, "no account for this phone")
        }
        BackendServer.route("passport/verify") { call ->
            val d = drivers[call.param("cell")]
            if (d == null || call.param("type")?.toIntOrNull() !in d.verifyTypes) BackendServer.error(41003, "verification not offered")
            else BackendServer.ok(mapOf("ticket" to ticketFor(d.phone)))
        }
        BackendServer.route("dLogin/index") { call ->
            val d = call.param("token")?.let { tickets.remove(it) }?.let { drivers[it] }
            if (d == null) BackendServer.error(40001, "ticket invalid")
            else {
                val token = UUID.randomUUID().toString().also { Accounts.tokens[it] = d.pid }
                BackendServer.ok(mapOf("token" to token, "uid" to d.pid, "phone" to d.phone, "carLevel" to d.carLevel, "cityId" to d.cityId))
            }
        }
        BackendServer.route("dCheckIdCardStatus/index") { call ->
            signedIn(call)?.let { BackendServer.ok(mapOf("status" to if (it.idCardNo == null) 0 else 1)) }
                ?: BackendServer.error(101, "please sign in")
        }
        BackendServer.route("dChangeTicket") { call ->
            val d = signedIn(call)
            val company = call.param("sub_company_id").orEmpty()
            when {
                d == null -> BackendServer.error(101, "please sign in")
                company !in d.subCompanies -> BackendServer.error(40004, "no such sub-company")
                else -> BackendServer.ok(mapOf("ticket" to ticketFor(d.phone), "subCompanyId" to company))
            }
        }
    }
}
