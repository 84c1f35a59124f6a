/*
 * Maps a resource type to a file path under the app's files directory, in a tts or an assistant
 * folder. init must run before any getter, or the lateinit root throws.
 */
package com.didi.speech.res.store

import android.content.Context
import java.io.File

class TTSRes(val resType: String, val path: String)

class AssistantRes(val resType: String, val path: String)

/** Where each speech resource lives on the device, present or not. */
class ResStore private constructor() {
    private lateinit var root: File

    fun init(context: Context) {
        root = File(context.filesDir, "speech_res")
    }

    /**
     * For example type "a" gives filesDir/speech_res/tts/a; the file need not exist.
     */
    fun getTTSRes(resType: String) = TTSRes(resType, File(root, "tts/$resType").path)

    fun getAssistantRes(resType: String) = AssistantRes(resType, File(root, "assistant/$resType").path)

    companion object {
        private val instance = ResStore()

        @JvmStatic fun getInstance() = instance
    }
}
