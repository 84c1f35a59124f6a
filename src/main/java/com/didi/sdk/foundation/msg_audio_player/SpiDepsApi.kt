/*
 * Static facade that routes TTS playback, TTS cancellation and the driver API URL lookup to the
 * shared TTService and RequestEnvService singletons.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

internal class SpiDepsApi {
    internal companion object {

        @JvmStatic
        fun playTtsFromDmc(
            voiceData: ByteArray,
            @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            // Forwards unchanged to the same TTService call as playTtsFromTrip; the two entry
            // points differ only by name.
            return ttsService.playTts(
                voiceData, priority,
                listener,
                msgId,
                extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(
            voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
            listener: TTServiceProvider.Listener,
            msgId: String,
            extInfo: String?
        ): Int {
            return ttsService.playTts(
                voiceData, priority,
                listener,
                msgId,
                extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the singleton per call rather than through the lazy ttsService field.
            TTService.getInstance().cancel(taskId)
        }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl

        /**
         * Resolved on first access and cached; Kotlin's default lazy is synchronized, so
         * concurrent first calls get one instance.
         */
        private val reqEnv: RequestEnvService by lazy {
            RequestEnvService.getInstance()
        }
        private val ttsService: TTService by lazy {
            TTService.getInstance()
        }
    }
}
