/*
 * Counts started activities through lifecycle callbacks registered in init. Each listener hears 1
 * when the count goes from 0 to 1 and 0 when it drops back to 0. A listener added later hears only
 * the changes after it joins.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Whether the app is in the foreground (1) or the background (0), from its started activities. */
class AppStateServiceProvider private constructor() : Application.ActivityLifecycleCallbacks {
    fun interface ForegroundStateChangeListener {
        fun onForegroundStateChanged(state: Int)
    }

    private var app: Application? = null
    /**
     * The number of activities between start and stop. For example: A starts (1, foreground
     * reported), B starts (2, nothing), A stops (1, nothing), B stops (0, background reported).
     */
    private var started = 0
    private val listeners = LinkedHashSet<ForegroundStateChangeListener>()

    /** Starts following the app's activities. */
    fun init(app: Application) {
        // Calling init again with the same Application does nothing, so the callbacks are not
        // registered twice.
        if (this.app === app) return
        this.app = app
        started = 0
        app.registerActivityLifecycleCallbacks(this)
    }

    fun addForegroundStateChangeListener(listener: ForegroundStateChangeListener) {
        listeners += listener
    }

    override fun onActivityStarted(activity: Activity) {
        if (++started == 1) listeners.forEach { it.onForegroundStateChanged(1) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) listeners.forEach { it.onForegroundStateChanged(0) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = AppStateServiceProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
