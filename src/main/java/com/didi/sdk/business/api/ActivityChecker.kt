package com.didi.sdk.business.api

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context

/** Checks on an activity's situation. */
class ActivityChecker private constructor() {
    /** Whether the lock screen covers the activity; without an activity there is no screen to check. */
    fun isScreenLocked(activity: Activity?): Boolean =
        (activity?.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)?.isKeyguardLocked ?: false

    companion object {
        private val instance = ActivityChecker()

        @JvmStatic
        fun instance() = instance
    }
}
