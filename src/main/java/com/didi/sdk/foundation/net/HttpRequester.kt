package com.didi.sdk.foundation.net

/** The sender under the name SceneMsgFetcher (Java) uses. */
class HttpRequester private constructor() : NetRequestSender() {
    companion object {
        private val instance = HttpRequester()

        @JvmStatic
        fun getInstance(): HttpRequester = instance
    }
}
