// Stand-in for the RPC SDK's service factory (com.didichuxing.foundation.rpc): a service interface
// becomes a proxy whose calls HttpRpcClient POSTs as JSON to the service's base URL, mapped onto
// the app's server setting (UrlProvider), and whose replies reach the call's Callback.
package com.didichuxing.foundation.rpc

import android.content.Context
import java.lang.reflect.Proxy

class RpcServiceFactory(private val context: Context) {

    fun getContext(): Context = context

    fun <T : RpcService> newRpcService(clazz: Class<T>, baseUrl: String): T =
        clazz.cast(Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz)) { proxy, method, args ->
            when {
                method.declaringClass != Any::class.java -> HttpRpcClient.call(clazz, baseUrl, method, args ?: emptyArray())
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                else -> "${clazz.name}@$baseUrl"
            }
        })

    /** The client of a transport by name: "http" and "https" are HttpRpcClient; there is no other. */
    @Suppress("UNCHECKED_CAST")
    fun <T : RpcClient<out RpcRequest, out RpcResponse>> getRpcClient(name: String): T? =
        (if (name == "http" || name == "https") HttpRpcClient else null) as T?
}
