/*
 * Tracks the most recently created or resumed FragmentActivity through a weak reference, so the
 * tracked activity is not kept alive. currentActivity is null before any such activity appears and
 * after the tracked one is destroyed.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** The activity in front; DriverApplication registers it for the activity lifecycle. */
class ActivityProvider private constructor() : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<FragmentActivity>(null)

    val currentActivity: FragmentActivity? get() = current.get()

    /**
     * Activities that are not FragmentActivity are ignored and leave the previous one in place.
     */
    override fun onActivityResumed(activity: Activity) {
        (activity as? FragmentActivity)?.let { current = WeakReference(it) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check keeps the destruction of an older activity from clearing a newer one.
        if (current.get() === activity) current.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onActivityResumed(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityProvider()

        @JvmStatic
        fun getInstance() = instance
    }
}
