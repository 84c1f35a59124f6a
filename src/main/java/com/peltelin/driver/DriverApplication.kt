package com.peltelin.driver

import android.app.Application
import com.didi.map.sdk.assistant.VersionLogger
import com.didi.map.sdk.assistant.business.PopupScenePresenter
import com.didi.map.sdk.assistant.business.WakeSceneManager
import com.didi.sdk.business.api.TTService

/** The app's start: creates the program's services and sets them going. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // voice assistant and speech
        VersionLogger.logVersion()
        WakeSceneManager.getInstance().register("popup", PopupScenePresenter())
        TTService.getInstance().init(this)
    }
}
