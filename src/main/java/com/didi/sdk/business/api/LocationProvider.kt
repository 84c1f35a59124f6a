package com.didi.sdk.business.api

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * Where the driver is: the city id (set when the city is known, kept across starts) and the last
 * position Android's location service knows (0.0 while it knows none).
 */
class LocationProvider private constructor() {
    private val context get() = AppContextProvider.getInstance().appContext
    private val prefs get() = context.getSharedPreferences("location", Context.MODE_PRIVATE)

    var cityId: Int
        get() = prefs.getInt("city_id", 0)
        set(value) = prefs.edit().putInt("city_id", value).apply()

    val lat: Double get() = last()?.latitude ?: 0.0
    val lng: Double get() = last()?.longitude ?: 0.0

    private fun last(): Location? = try {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    } catch (e: SecurityException) {
        null // no location permission yet
    }

    companion object {
        private val instance = LocationProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
