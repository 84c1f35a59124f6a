package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.ApplicationHolder
import com.peltelin.driver.drn.DrnInit

/** The app's start: creates the program's services and sets them going. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ApplicationHolder.getInstance().init(this)
        DrnInit.init(this)
    }
}
