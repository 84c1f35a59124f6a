package com.didi.sdk.foundation.tools

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.LogService

/** The tools module's context, the page in front and its log (tag "Tools"). */
object ToolsContext {
    val appContext: Context get() = SpiDepsApi.getAppContext()
    val topActivity: FragmentActivity? get() = ActivityProvider.getInstance().currentActivity

    fun log(msg: String) = LogService.instance().log(TAG, msg)
    fun log(msg: String, t: Throwable) = LogService.instance().logError(TAG, msg, t)

    private const val TAG = "Tools"
}
