/*
 * Singleton that connects the recorder SDK to the app. At init it keeps the application context
 * and config and sets up the SDK with the shared logger and the upload URL. It also builds one
 * dispatcher that receives every recorder and uploader event and listens to the business managers.
 * checkMicPermission uses the context and the dispatcher, so it works only after init.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import com.didi.map.sdk.assistant.PermissionHelper
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.foundation.core.audiorecorder.AppContext
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordListenerDispatcher

/** The in-service recording service: joins the recorder and uploader to the app's business state. */
class AudioRecorderManager private constructor() {

    companion object {
        private val instance = AudioRecorderManager()

        @JvmStatic
        fun getInstance() = instance
    }

    internal lateinit var dispatcher: AudioRecordListenerDispatcher
    private lateinit var context: Context
    private var config: AudioRecordServiceConfig? = null

    fun init(context: Context, config: AudioRecordServiceConfig) {
        // Kept as the application context, so the singleton does not hold an activity.
        this.context = context.applicationContext
        this.config = config
        val sdk = AudioRecordManager.getInstance()
        sdk.init(this.context, AppContext.logger(), config.uploadUrl)
        val managers = config.bizManagers
        // On a repeat init, the old dispatcher's business listeners are removed before a new
        // dispatcher replaces it.
        if (this::dispatcher.isInitialized) dispatcher.unregisterBizManagerListeners()
        dispatcher = AudioRecordListenerDispatcher(
            { managers.passportManager }, { managers.onlineStateManager },
            { managers.orderServingManager }, { managers.ttsService })
        sdk.recorder.setRecordListener(dispatcher)
        sdk.recorder.setDurationChangedListener(dispatcher)
        sdk.recorder.setOnErrorListener(dispatcher)
        sdk.uploader.setUploadListener(dispatcher)
        checkMicPermission()
        dispatcher.registerBizManagerListeners()
    }

    /**
     * Comparing with true makes a missing recorder read as not recording.
     */
    fun isRecording() = AudioRecordManager.getInstance().recorder?.isRecording == true

    /** Checks the microphone permission and tells the service the result. */
    fun checkMicPermission(): Boolean {
        val granted = PermissionHelper(context).hasRecordAudioPermission()
        if (granted) dispatcher.notifyMicPermissionGranted() else dispatcher.notifyMicPermissionDenied()
        return granted
    }

    /**
     * Null when there is no config, no order manager or no order being served; RecordController
     * starts recordings with this id.
     */
    internal fun servingOrderId() = config?.bizManagers?.orderServingManager?.getServingOrder()?.getOrderId()
}
