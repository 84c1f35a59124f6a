// Part of the backend stand-in (see BackendServer): the offline-package server. It lists the
// packages it holds (name, version, type, download url) and serves their zips.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap

object PkgRoutes {
    class Pkg(val version: String, val type: String, val zip: ByteArray)

    /** name -> the package's current version */
    val pkgs = ConcurrentHashMap<String, Pkg>()

    fun register() {
        BackendServer.route("pkgs/getUpdates") {
            val base = System.getProperty("driver.server.url", "http://127.0.0.1/")
            BackendServer.ok(mapOf("pkgs" to pkgs.map { (name, p) ->
                mapOf("name" to name, "version" to p.version, "type" to p.type, "url" to "${base}pkgs/file?name=$name&version=${p.version}")
            }))
        }
        BackendServer.route("pkgs/file") { call ->
            pkgs[call.param("name")]?.takeIf { it.version == call.param("version") }?.zip ?: throw NoSuchElementException("no such package")
        }
    }
}
