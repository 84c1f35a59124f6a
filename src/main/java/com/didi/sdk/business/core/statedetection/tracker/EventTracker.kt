package com.didi.sdk.business.core.statedetection.tracker

import com.didi.sdk.business.api.EventTracker as BusinessTracker

/** Tracking of the strong blocks: each shown block and each button click, by block type and id. */
object EventTracker {
    fun trackShow(type: Int, id: Int) =
        BusinessTracker.getInstance().trackEvent("hh_state_detect_block_sw", mapOf("type" to type, "id" to id))

    fun trackClick(type: Int, id: Int, text: String) =
        BusinessTracker.getInstance().trackEvent("hh_state_detect_block_ck", mapOf("type" to type, "id" to id, "text" to text))
}
