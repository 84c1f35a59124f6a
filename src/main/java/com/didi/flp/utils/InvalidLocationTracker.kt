package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.omega.sdk.init.OmegaSDK

/** Tracks fused fixes that were dropped, with the reason. */
object InvalidLocationTracker {
    fun track(reason: String, location: DLocation) {
        OmegaSDK.trackEvent("tech_flp_invalid_location", mapOf("reason" to reason, "lat" to location.latitude,
            "lng" to location.longitude, "time" to location.time))
    }
}
