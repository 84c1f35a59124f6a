/*
 * Acts as the single entry point for speech resources: init hands the application context to
 * ResStore, then sets up and starts DownloadManager. After that, both getters look up a resource
 * by type in ResStore and request a download for that type when its file is absent.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.DownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import com.didi.speech.res.util.SpeechLogger
import java.io.File

class SpeechResManager private constructor() {

    private lateinit var context: Context

    companion object {
        /**
         * Created once on first access; lazy's default synchronised mode gives concurrent callers
         * the same instance.
         */
        val instance by lazy {
            SpeechResManager()
        }
    }

    fun init(context: Context) {
        // Keeps the application context, so an activity passed in is not held.
        this.context = context.applicationContext
        SpeechLogger.setDebugEnabled(true)
        ResStore.getInstance().init(this.context)
        SpeechLogger.logD("speech res init");
        DownloadManager.getInstance().init(this.context)
        DownloadManager.getInstance().start()
    }

    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val res = ResStore.getInstance().getTTSRes(resType)
        // The record is returned even when its file is missing, so callers must not assume the
        // path exists; with needDownload false, no download is requested.
        if (!File(res.path).exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        SpeechLogger.logD("$resType: get tts res cost:${endTime - startTime}")
        return res
    }

    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val res = ResStore.getInstance().getAssistantRes(resType)
        if (!File(res.path).exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        SpeechLogger.logD("$resType: get assistant res cost:${endTime - startTime}")
        return res
    }

}
