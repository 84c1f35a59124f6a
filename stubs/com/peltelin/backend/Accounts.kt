// Part of the backend stand-in (see BackendServer): the driver accounts it knows, by session token.
// A login endpoint adds one; tests and the start may add one directly.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap

object Accounts {
    /** token -> driver id */
    val tokens = ConcurrentHashMap<String, String>()

    /** The driver a call's token belongs to, or null when it carries no known token. */
    fun driverOf(call: BackendServer.Call): String? = call.param("token")?.let { tokens[it] }
}
