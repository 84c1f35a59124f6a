package com.peltelin.driver.order_serving.voiceassistant.view

/** The voice-assistant part of the passenger card, as its presenter sees it. */
interface VoiceAssistantView

/** The voice-assistant view that PassengerCardTopPresenter binds to its presenter. */
interface VoiceAssistantView2 : VoiceAssistantView
