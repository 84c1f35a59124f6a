// Stand-in for the app's backend servers: one small HTTP server on this machine (JDK HttpServer
// on loopback), on the port of the app's server setting (driver-env.properties, server.url). Each
// area registers its endpoints in its own file of this package, listed in Routes.kt; they answer
// from what the area's holder keeps and what each call sends.
package com.peltelin.backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object BackendServer {
    /** One call: HTTP method, path, the query/form/JSON-body parameters (as strings) and the raw body. */
    class Call(val method: String, val path: String, val params: Map<String, String>, val body: String) {
        fun param(name: String): String? = params[name]
        fun <T> json(type: Class<T>): T = gson.fromJson(body, type)
    }

    val gson = Gson()
    private val routes = ConcurrentHashMap<String, (Call) -> Any?>()
    private var server: HttpServer? = null

    /** Registers the handler of a path (leading/trailing slashes ignored); its answer is sent as JSON, a ByteArray as it is. */
    @JvmStatic
    fun route(path: String, handler: (Call) -> Any?) {
        routes[path.trim('/')] = handler
    }

    /** The usual reply shape: errno 0 and the data. */
    @JvmStatic
    fun ok(data: Any?): Map<String, Any?> = mapOf("errno" to 0, "errmsg" to "ok", "data" to data)

    @JvmStatic
    fun error(errno: Int, errmsg: String): Map<String, Any?> = mapOf("errno" to errno, "errmsg" to errmsg)

    /**
     * Starts the server once (later calls return its URL). If the setting's port is taken (another
     * process), it takes a free one and points the app's setting (system property) at it.
     */
    @JvmStatic
    @Synchronized
    fun start(): String {
        server?.let { return url(it) }
        AREA_ROUTES.forEach { it() }
        val env = Properties().apply { BackendServer::class.java.getResourceAsStream("/driver-env.properties")?.use { load(it) } }
        val port = URI(System.getProperty(PROPERTY) ?: env.getProperty("server.url")).port
        val s = try {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        } catch (e: IOException) {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        }
        s.createContext("/") { handle(it) }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        server = s
        System.setProperty(PROPERTY, url(s))
        return url(s)
    }

    private const val PROPERTY = "driver.server.url"

    private fun url(s: HttpServer) = "http://127.0.0.1:${s.address.port}/"

    private fun handle(ex: HttpExchange) {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = LinkedHashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        if (type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params)
        if (type.contains("json") && body.trimStart().startsWith("{")) {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
                params[k] = if (v.isJsonPrimitive) v.asString else v.toString()
            }
        }
        val path = ex.requestURI.path.trim('/')
        val handler = routes[path]
        val (code, answer) = if (handler == null) {
            404 to error(404, "no endpoint /$path")
        } else try {
            200 to handler(Call(ex.requestMethod, path, params, body))
        } catch (e: Exception) {
            500 to error(500, e.toString())
        }
        val bytes = answer as? ByteArray ?: gson.toJson(answer).toByteArray()
        ex.responseHeaders.add("Content-Type", if (answer is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val k = if (i < 0) it else it.substring(0, i)
            into[URLDecoder.decode(k, "UTF-8")] = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }
}
