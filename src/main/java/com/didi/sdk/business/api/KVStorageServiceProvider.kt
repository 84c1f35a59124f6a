package com.didi.sdk.business.api

/** One named key-value store of the app. */
interface KVStorageServiceProvider {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)
}
