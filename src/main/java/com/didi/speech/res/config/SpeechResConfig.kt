/*
 * Reads speech resource settings from one remote config entry: a master download switch, a
 * tracking flag and a JSON list of resources to download. getDownloadResList parses that list with
 * Gson, using defaultResListConfig as the fallback value.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.util.GsonHelper
import com.didi.speech.res.util.RemoteConfig
import com.didi.speech.res.util.SpeechLogger
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"

    private const val KEY_RES_LIST = "resList"

    private const val KEY_ENABLE_TRACK = "resEnableTrack"

    fun allow(): Boolean {
        return RemoteConfig.getBoolean(SPEECH_RES_CONFIG)
    }

    fun enableTrack(): Boolean {
        // Any numeric value other than 1 disables tracking, so 0 gives false; the fallback of 1
        // leaves tracking on.
        return (RemoteConfig.getValue(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number).toInt() == 1
    }

    fun getDownloadResList(): List<DownloadModel> {
        val json = RemoteConfig.getValue(
            SPEECH_RES_CONFIG,
            KEY_RES_LIST,
            SpeechResDefaultConfig.defaultResListConfig
        )
        // An anonymous TypeToken subclass keeps the generic List<DownloadModel> type that erasure
        // would otherwise drop.
        val type = object : TypeToken<List<DownloadModel>>() {}.type
        val list: List<DownloadModel> = convertJSON(json, type)
        SpeechLogger.logD("download res list:$list")
        return list
    }

    // Parses a JSON array; empty or malformed input yields an empty list
    private fun <T> convertJSON(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        var list: List<T>? = null
        // Any parse failure, including Errors, is logged and leaves list null, so an empty list is
        // returned.
        try {
            list = GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            SpeechLogger.logE("config json error:${Log.getStackTraceString(e)}")
        }
        return list ?: ArrayList()
    }

}
