/*
 * Each getter builds a new RPC factory from the given context and asks it for a service of the
 * requested interface at the given base URL.
 */
package com.didi.sdk.keyreport

import android.content.Context
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory as Factory

/** The road-report RPC services, made by the RPC layer for a base URL. */
object RpcServiceFactory {
    @JvmStatic
    fun <T : RpcService> getCarCircleRpcService(context: Context, clazz: Class<T>, baseUrl: String): T =
        Factory(context).newRpcService(clazz, baseUrl)

    @JvmStatic
    fun <T : RpcService> getCommentRpcService(context: Context, clazz: Class<T>, baseUrl: String): T =
        Factory(context).newRpcService(clazz, baseUrl)

    /**
     * Same as the other two getters; nothing is cached here, since every call constructs its own
     * factory.
     */
    @JvmStatic
    fun <T : RpcService> getRpcService1(context: Context, clazz: Class<T>, baseUrl: String): T =
        Factory(context).newRpcService(clazz, baseUrl)
}
