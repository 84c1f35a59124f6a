package com.didi.sdk.business.api

/** The driver's current city, as LocationProvider knows it. */
class DriverInfoProvider private constructor() {
    fun getCityId(): Int = LocationProvider.getInstance().cityId

    companion object {
        private val instance = DriverInfoProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
