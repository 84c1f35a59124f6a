package com.didi.sdk.business.api

/** The current city, as LocationProvider knows it. */
class CityInfo private constructor() {
    fun getCityId(): Int = LocationProvider.getInstance().cityId

    companion object {
        private val instance = CityInfo()

        @JvmStatic
        fun getInstance() = instance
    }
}
