/*
 * Defines a chain of interceptors: each one reads the chain's request and may pass a request on
 * with proceed.
 */
package com.didi.drn.util.interceptor

import java.io.IOException

public interface Interceptor<T, V> {

    interface Chain<T, V> {
        fun request(): Request<V>?

        @Throws(IOException::class)
        fun proceed(drnRequest: Request<V>?): Response<T>?
    }

    /**
     * Returns the response for the chain's request, which may be null.
     */
    fun intercept(chain: Chain<T, V>) : Response<T>?
}
