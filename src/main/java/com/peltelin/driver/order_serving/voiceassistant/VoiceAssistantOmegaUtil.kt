/*
 * Reports the voice assistant card exposure event through EventTracker.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.EventTracker

/**
 * 劲听相关埋点
 */
class VoiceAssistantOmegaUtil {
    
    companion object {

        /**
         * 劲听卡片曝光埋点
         */
        @JvmStatic
        fun voiceAssistantCardShow(orderId: String?) {
            mutableMapOf<String, Any>().apply {
                // A null order id leaves the key out, so the event is sent with an empty map.
                orderId?.let {
                    this["order_id"] = it
                }
                EventTracker.getInstance().trackEvent("hh_voice_assistant_card_sw",
                        this
                )
            }
        }
    }
}
