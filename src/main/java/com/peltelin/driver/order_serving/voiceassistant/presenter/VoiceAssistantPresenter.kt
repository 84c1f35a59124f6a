package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView2

/** The voice-assistant part of the passenger card: holds its view from setView until the page is destroyed. */
class VoiceAssistantPresenter(val mContext: Context) {
    var mView: VoiceAssistantView2? = null
        private set
    var isCreated = false
        private set

    fun setView(view: VoiceAssistantView2) {
        mView = view
    }

    fun onCreate() {
        isCreated = true
    }

    fun onDestroy() {
        isCreated = false
        mView = null
    }
}
