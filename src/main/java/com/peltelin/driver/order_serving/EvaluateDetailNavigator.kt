package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.EventTracker

/** The way into the evaluation detail; the detail itself shows in the evaluation dialog opened with it. */
object EvaluateDetailNavigator {
    @JvmStatic
    fun openEvaluateDetail(title: String) {
        EventTracker.getInstance().trackEvent("hh_evaluate_detail_ck", mapOf("title" to title))
    }
}
