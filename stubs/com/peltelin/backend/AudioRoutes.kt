// Part of the backend stand-in (see BackendServer): trip-recording uploads and speech resources.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap

object AudioRoutes {
    /** record id -> what its upload sent (ids, duration, RSA-sealed key, iv, encrypted audio) */
    val records = ConcurrentHashMap<String, Map<String, String>>()

    /** speech resource type -> its file, Base64 */
    val speechRes = ConcurrentHashMap<String, String>()

    fun register() {
        BackendServer.route("audio/record/upload") { call ->
            val id = call.param("record_id")
            if (id == null || call.param("audio") == null) BackendServer.error(400, "record_id and audio needed")
            else {
                records[id] = call.params
                BackendServer.ok(mapOf("url" to System.getProperty("driver.server.url") + "audio/record/" + id))
            }
        }
        BackendServer.route("speech/res") { call ->
            speechRes[call.param("type")]?.let { BackendServer.ok(mapOf("content" to it)) }
                ?: BackendServer.error(404, "no speech resource ${call.param("type")}")
        }
    }
}
