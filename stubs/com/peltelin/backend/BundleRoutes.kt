// Part of the backend stand-in (see BackendServer): the DRN bundle server. It lists the bundles it
// holds (name, version, download url, md5 and size of the zip) and serves their zips.
package com.peltelin.backend

import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object BundleRoutes {
    /** name -> version -> zip; the highest version is the latest */
    val bundles = ConcurrentHashMap<String, MutableMap<String, ByteArray>>()

    fun put(name: String, version: String, zip: ByteArray) {
        bundles.getOrPut(name) { ConcurrentHashMap() }[version] = zip
    }

    fun register() {
        BackendServer.route("bundle/api/single/query") { call ->
            val info = info(call.param("name").orEmpty(), call.param("version").orEmpty())
            if (info == null) mapOf("code" to 404, "message" to "no such bundle") else mapOf("code" to 0, "data" to info)
        }
        BackendServer.route("bundle/api/batch/query") { call ->
            val asked = JsonParser.parseString(call.body).asJsonObject.getAsJsonArray("bundles").map { it.asJsonObject["name"].asString }
            mapOf("code" to 0, "data" to mapOf("bundles" to asked.mapNotNull { info(it, "") }))
        }
        BackendServer.route("bundle/file") { call ->
            bundles[call.param("name")]?.get(call.param("version")) ?: throw NoSuchElementException("no such file")
        }
    }

    /** The asked version, or the latest when [version] is empty. */
    private fun info(name: String, version: String): Map<String, Any>? {
        val versions = bundles[name] ?: return null
        val v = version.ifEmpty { versions.keys.maxWithOrNull { a, b -> compare(a, b) } } ?: return null
        val zip = versions[v] ?: return null
        val md5 = MessageDigest.getInstance("MD5").digest(zip).joinToString("") { "%02x".format(it) }
        val url = System.getProperty("driver.server.url", "http://127.0.0.1/") + "bundle/file?name=$name&version=$v"
        return mapOf("name" to name, "version" to v, "url" to url, "md5" to md5, "size" to zip.size)
    }

    private fun compare(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 }.compareTo(y.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } ?: 0
    }
}
