package com.didi.sdk.business.api

/** Where the app's requests go. */
class RequestEnvService private constructor() {

    /** The driver API, version 1, on the app's server. */
    val apiV1DriverUrl: String get() = UrlProvider.getInstance().getBaseUrl() + "api/v1/driver"

    companion object {
        private val instance = RequestEnvService()

        @JvmStatic
        fun getInstance() = instance
    }
}
