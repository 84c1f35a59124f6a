/*
 * Declares a generic pool contract whose acquire may return null when nothing is available.
 */
package com.didi.drn.pool

interface Pool<T> {

    fun acquire() : T?

    fun release(instance: T) : Boolean

    fun size() : Int
    fun destroy(maxSize : Int) : Unit
}
