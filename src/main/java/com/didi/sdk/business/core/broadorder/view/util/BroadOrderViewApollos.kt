/*
 * Holds constant toggle names and parameter keys for two card texts, passenger-cancel and strived,
 * with no logic of its own.
 */
package com.didi.sdk.business.core.broadorder.view.util

class BroadOrderViewApollos {
    companion object {

        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"

        /**
         * These three keys carry the same string values as the strived-card keys, so the two
         * groups differ only in their constant names.
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"

        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"

        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"

    }
}
