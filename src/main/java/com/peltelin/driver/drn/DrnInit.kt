package com.peltelin.driver.drn

import android.app.Application
import android.util.Log
import com.didi.drn.api.logger.LogSink
import com.didi.drn.util.Logger
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.draberio.bundle.manager.BundleManagerContext
import com.facebook.drn.api.ITrace
import com.facebook.drn.trace.DRNTrace

/** Sets the DRN pages going: their log and trace hooks, the DRN switch, and the bundle manager. */
object DrnInit {
    fun init(app: Application) {
        Logger.setLogger(object : LogSink {
            override fun log(msg: String) {
                Log.i("DRN", msg)
            }
        })
        DRNTrace.setTraceInstance(AppTrace)
        DriverDRNApollo.init()
        BundleManagerContext.init(app)
    }

    /** DRN events go to the tracking SDK, toggle questions to the toggle SDK. */
    private object AppTrace : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any>) = OmegaSDK.trackEvent(eventId, attrs)

        override fun getApolloStatus(key: String, defaultValue: Boolean) = Apollo.getToggle(key, defaultValue).allow()

        override fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String =
            Apollo.getToggle(toggleKey).experiment.getStringParam(paramKey, defaultExperimentValue)

        override fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultValue: Int) =
            Apollo.getToggle(toggleKey).experiment.getIntValue(paramKey, defaultValue)

        /** The experiment group the toggle puts this user in ("group" param), or "null" as before any toggle. */
        override fun hitGroup(toggleKey: String): String = Apollo.getToggle(toggleKey).experiment.getStringParam("group", "null")
    }
}
