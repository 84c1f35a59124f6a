package com.didi.sdk.business.api

import android.content.Context

/** The signed-in driver's session: the token the login gives, kept across starts. */
class UserSession private constructor() {
    private val prefs get() = AppContextProvider.getInstance().appContext.getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /** Null while no driver is signed in; the login flow sets it, logout clears it. */
    var token: String?
        get() = prefs.getString("token", null)
        set(value) = prefs.edit().putString("token", value).apply()

    fun getServerUrl(): String = UrlProvider.getInstance().getBaseUrl()

    companion object {
        private val instance = UserSession()

        @JvmStatic
        fun getInstance() = instance
    }
}
