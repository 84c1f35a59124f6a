package com.didi.sdk.business.api

import android.content.Context

/** Finds the app's services; storages are kept in the app's shared preferences, one file per name. */
class ServiceLocator private constructor() {
    fun getStorage(name: String): KVStorageServiceProvider = object : KVStorageServiceProvider {
        private val prefs get() = AppContextProvider.getInstance().appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

        override fun getBoolean(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

        override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance() = instance
    }
}
