package com.didi.sdk.business.api

/** The request environment: the driver API's address is the app's server setting. */
class RequestEnvService private constructor() {
    val apiV1DriverUrl: String get() = UrlProvider.getInstance().getBaseUrl()

    companion object {
        private val instance = RequestEnvService()

        @JvmStatic
        fun getInstance() = instance
    }
}
