/*
 * A singleton that needs init for its cache directory; start and download(resType) both look
 * models up in the remote list. Each accepted model becomes one job on a single worker thread,
 * which fetches JSON, decodes its Base64 content and moves it into the path ResStore gives.
 */
package com.didi.speech.res.download

import android.content.Context
import android.util.Base64
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.UrlProvider
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.util.SpeechLogger
import org.json.JSONObject
import java.io.File
import java.net.URL
import java.util.Collections
import java.util.concurrent.Executors

/** Fetches the speech resources the remote config lists into their places in ResStore, one at a time. */
class DownloadManager private constructor() {
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * Types queued or in progress, shared between callers and the worker thread, hence the
     * synchronized set.
     */
    private val pending = Collections.synchronizedSet(HashSet<String>())
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    /** Fetches every listed resource that is not on the device yet. */
    fun start() {
        // Only this entry point checks the allow switch; download(resType) does not.
        if (!SpeechResConfig.allow()) return
        SpeechResConfig.getDownloadResList().forEach { download(it) }
    }

    fun download(resType: String) {
        SpeechResConfig.getDownloadResList().firstOrNull { it.resType == resType }?.let { download(it) }
            ?: SpeechLogger.logE("$resType: not in the download list")
    }

    private fun download(model: DownloadModel) {
        val store = ResStore.getInstance()
        val target = File(if (model.category == DownloadModel.CATEGORY_TTS) store.getTTSRes(model.resType).path
                          else store.getAssistantRes(model.resType).path)
        // A type whose file already exists is skipped, and add returns false for a type already
        // queued, so a second request before the first finishes is dropped.
        if (target.exists() || !pending.add(model.resType)) return
        executor.execute {
            val ok = try {
                // A leading slash on the model's url is stripped before it is appended to the base
                // URL.
                val json = JSONObject(URL(UrlProvider.getInstance().getBaseUrl() + model.url.trimStart('/')).readText())
                // A non-zero errno throws with errmsg as the message and is caught below, making
                // ok false.
                check(json.getInt("errno") == 0) { json.optString("errmsg") }
                target.parentFile?.mkdirs()
                val tmp = File(context.cacheDir, "${model.resType}.download")
                tmp.writeBytes(Base64.decode(json.getJSONObject("data").getString("content"), Base64.DEFAULT))
                // The rename's result becomes ok, and the target only gets the bytes after they
                // are fully written to the temporary file.
                tmp.renameTo(target)
            } catch (e: Exception) {
                SpeechLogger.logE("${model.resType}: download failed $e")
                false
            } finally {
                // Cleared on success and failure alike, so a failed type can be requested again.
                pending.remove(model.resType)
            }
            SpeechLogger.logD("${model.resType}: downloaded $ok")
            if (SpeechResConfig.enableTrack()) {
                OmegaTracker.getInstance().trackEvent("tech_speech_res_download", mapOf("res_type" to model.resType, "success" to ok))
            }
        }
    }

    companion object {
        private val instance = DownloadManager()

        @JvmStatic fun getInstance() = instance
    }
}
