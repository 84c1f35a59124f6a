/*
 * Gives the application context as a singleton. Each read asks ApplicationHolder, so it throws
 * until the holder has been given the Application.
 */
package com.didi.sdk.business.api

import android.content.Context

/** The application context, from ApplicationHolder. */
class AppContextProvider private constructor() {
    val appContext: Context get() = ApplicationHolder.getInstance().getApplication()

    companion object {
        private val instance = AppContextProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
