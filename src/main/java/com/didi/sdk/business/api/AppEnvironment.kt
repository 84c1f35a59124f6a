package com.didi.sdk.business.api

/** The app's ids (from the environment setting), its package and the current city. */
class AppEnvironment private constructor() {
    val cityId: Int get() = LocationProvider.getInstance().cityId

    fun appId(): String = UrlProvider.env.getProperty("app.id")
    fun companyId(): String = UrlProvider.env.getProperty("company.id")
    fun packageName(): String = AppContextProvider.getInstance().appContext.packageName

    companion object {
        private val instance = AppEnvironment()

        @JvmStatic
        fun getInstance() = instance
    }
}
