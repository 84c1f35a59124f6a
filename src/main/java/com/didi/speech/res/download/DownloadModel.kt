package com.didi.speech.res.download

/** One speech resource to fetch: its type, whether it is for TTS or the assistant, and where it is served. */
data class DownloadModel(val resType: String, val category: String, val url: String) {
    companion object {
        const val CATEGORY_TTS = "tts"
    }
}
