/*
 * Generic pool contract: acquire may return null, release reports a Boolean result.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {
    fun size(): Int

    fun release(instance: T): Boolean

    fun acquire(): T?


    fun destroy(size: Int)
}
