package com.didi.sdk.foundation.net

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.UrlProvider
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Sends requests to the app's server (base URL from the server setting) over okhttp and hands the
 * gson-parsed reply, typed as the callback's T, to onReceiveResponse. A failed connection, an HTTP
 * error or an unreadable body goes to onReceiveError. Callbacks run on the main thread unless the
 * request asks for WORKER.
 */
open class NetRequestSender {

    fun <T> send(request: NetRequest, callback: NetRequestCallback<T>?) {
        val url = UrlProvider.getInstance().toServer(request.baseUrl ?: UrlProvider.getInstance().getBaseUrl())
            .toHttpUrl().newBuilder().addPathSegments(request.api.trim('/'))
        val params = request.params.mapValues { it.value?.toString() ?: "" }
        val http = okhttp3.Request.Builder()
        if (request.post) {
            http.url(url.build()).post(FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build())
        } else {
            params.forEach { (k, v) -> url.addQueryParameter(k, v) }
            http.url(url.build())
        }
        client.newCall(http.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) =
                deliver(request) { callback?.onReceiveError(request.api, BaseNetResponse(ERRNO_NET, e.toString())) }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                val result: T? = if (response.isSuccessful) runCatching { gson.fromJson<T>(body, resultType(callback)) }.getOrNull() else null
                deliver(request) {
                    if (result == null) {
                        callback?.onReceiveError(request.api, runCatching { gson.fromJson(body, BaseNetResponse::class.java) }.getOrNull()
                            ?: BaseNetResponse(response.code, response.message))
                    } else callback?.onReceiveResponse(request.api, result)
                }
            }
        })
    }

    private fun deliver(request: NetRequest, block: () -> Unit) {
        if (request.threadType == ThreadType.WORKER) block() else mainHandler.post(block)
    }

    companion object {
        const val ERRNO_NET = -1
        private val client = OkHttpClient()
        private val gson = Gson()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
        private val instance = NetRequestSender()

        @JvmStatic
        fun getInstance(): NetRequestSender = instance

        /** The T of the callback's NetRequestCallback<T>, found on its class or superclasses. */
        internal fun resultType(callback: Any?): Type {
            var c: Class<*>? = callback?.javaClass
            while (c != null) {
                for (t in c.genericInterfaces + listOfNotNull(c.genericSuperclass)) {
                    val arg = (t as? ParameterizedType)?.takeIf { NetRequestCallback::class.java.isAssignableFrom(it.rawType as Class<*>) }
                        ?.actualTypeArguments?.get(0)
                    if (arg is Class<*> || arg is ParameterizedType) return arg
                }
                c = c.superclass
            }
            return BaseNetResponse::class.java
        }
    }
}

/** The sender under the names the sign-agreement and grey-style requests use. */
typealias NetManager = NetRequestSender
typealias NetEngine = NetRequestSender
