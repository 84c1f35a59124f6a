package com.didi.sdk.business.api

import android.app.Application

/** Holds the Application; DriverApplication sets it first thing in onCreate. */
class ApplicationHolder private constructor() {
    private lateinit var app: Application

    fun init(app: Application) { this.app = app }

    fun getApplication(): Application = app

    companion object {
        private val instance = ApplicationHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
