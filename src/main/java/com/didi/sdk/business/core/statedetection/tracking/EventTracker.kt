/*
 * Reports the hot-map card's exposure and click as two fixed events with no parameters.
 */
package com.didi.sdk.business.core.statedetection.tracking

import com.didi.sdk.business.api.EventTracker as BusinessTracker

/** Tracking of the hot-map recommendation card. */
object EventTracker {
    fun trackExpose() = BusinessTracker.getInstance().trackEvent("hh_state_detect_hotmap_sw", emptyMap<String, Any>())

    fun trackClick() = BusinessTracker.getInstance().trackEvent("hh_state_detect_hotmap_ck", emptyMap<String, Any>())
}
