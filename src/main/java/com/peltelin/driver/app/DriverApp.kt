/*
 * Static, Java-callable access to the app context held by AppContextProvider.
 */
package com.peltelin.driver.app

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

object DriverApp {
    @JvmStatic
    fun getAppContext(): Context = AppContextProvider.getInstance().appContext
}
