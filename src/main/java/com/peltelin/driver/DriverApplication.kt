package com.peltelin.driver

import android.app.Application

/** The app's start: creates the program's services and sets them going. */
class DriverApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
