package com.peltelin.driver.order_serving.voiceassistant.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.CardPartPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView2

/** The voice-assistant part of the passenger card. */
class VoiceAssistantPresenter(mContext: Context) : CardPartPresenter<VoiceAssistantView2>(mContext)
