package com.didi.sdk.business.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The map service's models. */
interface MapServiceProvider {
    /** A place to navigate to. */
    class NavInfo(
        @SerializedName("lat") val lat: Double,
        @SerializedName("lng") val lng: Double,
        @SerializedName("name") val name: String?
    ) : Serializable

    /** A place on the map (a serving order's start, end and route points). */
    interface Poi
}
