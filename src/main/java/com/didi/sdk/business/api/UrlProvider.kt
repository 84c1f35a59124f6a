package com.didi.sdk.business.api

import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Properties

/** The app's server address, from the environment setting (driver-env.properties). */
class UrlProvider private constructor() {

    fun getBaseUrl(): String = System.getProperty(PROPERTY) ?: env.getProperty("server.url")

    /** Any host the code names is reached through the server setting: same path, on the base URL. */
    fun toServer(url: String): String {
        val base = getBaseUrl()
        return if (url.startsWith(base)) url else base.trimEnd('/') + url.toHttpUrl().encodedPath
    }

    companion object {
        const val PROPERTY = "driver.server.url"
        internal val env = Properties().apply {
            UrlProvider::class.java.getResourceAsStream("/driver-env.properties")?.use { load(it) }
        }
        private val instance = UrlProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
