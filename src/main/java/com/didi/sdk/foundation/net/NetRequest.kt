package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * One request to the app's server: the API path under the base URL, its parameters, GET or POST
 * (POST unless told otherwise) and the thread the callback runs on (MAIN unless told otherwise).
 */
open class NetRequest internal constructor(b: RequestBuilder<*, *>) {
    val baseUrl: String? = b.baseUrl
    val api: String = b.api
    val params: Map<String, Any?> = LinkedHashMap(b.params)
    val post: Boolean = b.post
    val threadType: ThreadType = b.threadType

    class Builder : RequestBuilder<Builder, NetRequest>() {
        override fun build() = NetRequest(this)
    }
}

/** The builder calls of every request style the app uses; each returns the builder itself. */
@Suppress("UNCHECKED_CAST")
abstract class RequestBuilder<B : RequestBuilder<B, R>, R : NetRequest> {
    internal var baseUrl: String? = null
    internal var api = ""
    internal val params = LinkedHashMap<String, Any?>()
    internal var post = true
    internal var threadType = ThreadType.MAIN

    private inline fun self(set: () -> Unit): B { set(); return this as B }

    fun method(api: String) = self { this.api = api }
    fun setApiName(api: String) = self { this.api = api }
    fun setApi(api: String) = self { this.api = api }
    fun path(api: String) = self { this.api = api }
    fun url(api: String) = self { this.api = api }
    fun setBaseUrl(url: String?) = self { baseUrl = url }
    fun setUrl(url: String?) = self { baseUrl = url }
    fun post(post: Boolean) = self { this.post = post }
    fun setRequestType(type: NetRequestType) = self { post = type == NetRequestType.POST }
    fun setThreadType(type: ThreadType) = self { threadType = type }
    fun addParam(key: String, value: Any?) = self { params[key] = value }
    fun param(key: String, value: Any?) = addParam(key, value)
    fun cityId(cityId: Any?) = addParam("city_id", cityId)
    fun token(token: String?) = addParam("token", token)
    /** The signed-in driver's parameters: the session token. */
    fun addUserParams(token: String?) = addParam("token", token)

    abstract fun build(): R
}
