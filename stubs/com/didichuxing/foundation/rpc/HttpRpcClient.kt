// Stand-in for the RPC SDK's HTTP transport (com.didichuxing.foundation.rpc), handing on to okhttp
// and gson.
package com.didichuxing.foundation.rpc

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.UrlProvider
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.Timeout
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import java.util.concurrent.TimeUnit

object HttpRpcClient : RpcClient<RpcRequest, RpcResponse> {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /**
     * One call of an RPC method: its path (annotation, else the method name), its non-callback
     * arguments as the JSON body (one argument is sent as itself), the reply parsed as the
     * Callback's T and delivered on the thread the callback parameter asks for (main by default).
     */
    @Suppress("UNCHECKED_CAST")
    fun call(service: Class<*>, baseUrl: String, method: Method, args: Array<Any?>): Any? {
        val at = args.indexOfFirst { it is RpcService.Callback<*> }
        val callback = args.getOrNull(at) as RpcService.Callback<Any?>?
        var type = (method.genericParameterTypes.getOrNull(at) as? ParameterizedType)?.actualTypeArguments?.get(0)
        if (type is WildcardType) type = type.upperBounds[0]
        val path = method.getAnnotation(Path::class.java)?.value ?: method.name
        val onMain = method.parameterAnnotations.getOrNull(at).orEmpty().filterIsInstance<TargetThread>()
            .firstOrNull()?.value != ThreadType.WORKER
        val timeout = service.getAnnotation(Timeout::class.java)?.value ?: 10_000L
        val body = args.filterIndexed { i, _ -> i != at }.let { if (it.size == 1) it[0] else it }
        val url = UrlProvider.getInstance().toServer(baseUrl.trimEnd('/') + "/" + path.trimStart('/'))
        val request = Request.Builder().url(url).post(gson.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        val deliver: (() -> Unit) -> Unit = { block -> if (onMain) main.post(block) else block() }
        client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = deliver { callback?.onFailure(e) }

            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string() }
                val result = runCatching { if (response.isSuccessful) gson.fromJson<Any?>(text, type ?: Any::class.java) else null }
                deliver {
                    if (!response.isSuccessful) callback?.onFailure(IOException("HTTP ${response.code}: $text"))
                    else result.fold({ callback?.onSuccess(it) }, { callback?.onFailure(IOException(it)) })
                }
            }
        })
        return null
    }
}
