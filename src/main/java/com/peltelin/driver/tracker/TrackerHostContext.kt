package com.peltelin.driver.tracker

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.UrlProvider
import com.didi.sdk.business.api.UserSession
import com.didichuxing.tracklib.IEnvContext
import com.didichuxing.tracklib.ITrackerContext
import com.didichuxing.tracklib.store.TrackerConfig
import com.peltelin.driver.R

/** What the app gives the safety tracker: its gateway credentials, the gateway on the server setting, the session header. */
object TrackerHostContext : ITrackerContext, IEnvContext {
    private val res get() = AppContextProvider.getInstance().appContext.resources

    override fun getAppKey(): String = res.getString(R.string.tracker_app_key)

    override fun getAppSecret(): String = res.getString(R.string.tracker_app_secret)

    override fun getUrlKop(): String = UrlProvider.getInstance().toServer(TrackerConfig.kopGatewayUrl) + "?"

    /** Null while no driver is signed in. */
    override fun getKopHeaders(): Map<String, String>? = UserSession.getInstance().token?.let { mapOf("token" to it) }
}
