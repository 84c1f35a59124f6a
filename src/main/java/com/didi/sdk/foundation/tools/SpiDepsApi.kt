package com.didi.sdk.foundation.tools

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

/** What the tools module takes from the app. */
object SpiDepsApi {
    @JvmStatic
    fun getAppContext(): Context = AppContextProvider.getInstance().appContext
}
