/*
 * Sends one tracking event per option tap, with the tapped option's grade as its state attribute.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.EventTracker

/** Tracking of the trip-end evaluation. */
object EvaluateTracker {
    @JvmStatic
    fun trackOptionClick(stateEvaluate: Int) {
        EventTracker.getInstance().trackEvent("hh_evaluate_option_ck", mapOf("state" to stateEvaluate))
    }
}
