/*
 * Decides whether a serving-time recording start must wait for onesdk audio. When the remote
 * toggle is on, our recorder is idle and onesdk is recording, it registers a finish callback. That
 * callback later calls AudioRecordServingCacheManager.startRecord with the same type, and the
 * caller is told to skip starting now. A tracking event is sent when the wait begins and when it
 * ends.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.safety.onesdk.AudioFinishCallback
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.didi.security.onesdk.OneSdkAudioMonitor

/**
 * 语音采集广播逻辑管理类，在切服务中时，需要进行检测，当onesdk广播正在录音时，等他结束后再开启。
 */
object VoiceCollectCheckManager {

    private fun getVoiceCollectCheckApolloToggles(): Boolean {
        return ToggleServiceProvider.getInstance()
            .getToggle("hhdriver_voice_collect_check_logic_control", false)
            .isAllowed()
    }

    /**
     * 广播插入判断逻辑
     *
     * @param type 录音开始类型
     */
    fun voiceCollectIntercept(type: String): Boolean {
        // With the toggle off or unset (default false), nothing is intercepted and the caller
        // starts recording itself.
        if (!getVoiceCollectCheckApolloToggles()) return false

        // If our recorder is already running, onesdk activity is ignored and false is returned.
        if (!AudioRecorderManager.getInstance().isRecording() &&
            OneSdkAudioMonitor.isRecording()
        ) {
            AudioRecorderInitHelper.log(
                "AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay： $type，wait onesdk audio finish, then start record"
            )
            trackEvent(0)

            OneSdkAudioMonitor.addFinishCallback(AudioFinishCallback {
                // onesdk广播结束后回调，走现行录音开启方案
                AudioRecorderInitHelper.log(
                    "AudioRecordServingCacheManager -> onesdk audio finished, ready start record"
                )
                trackEvent(1)
                AudioRecordServingCacheManager.startRecord(type)
            })
            // True tells the caller not to start recording now, because the finish callback will
            // start it.
            return true
        }
        return false
    }


    /**
     * 埋点上报
     */
    private fun trackEvent(isFinished: Int) {
        // The status is read at report time, so it is expected to be 1 on the waiting event and
        // may be 0 after onesdk finishes.
        val osValue = if (OneSdkAudioMonitor.isRecording()) 1 else 0
        OmegaTracker.getInstance()
            .trackEvent("tech_voice_collect_check", hashMapOf(
                "voice_collect_finished" to isFinished,
                "voice_collect_status" to osValue
            ))
    }
}
