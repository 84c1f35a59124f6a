package com.didi.sdk.tools.utils.app

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

/** The app's process state as the system reports it. */
object AppStateHelper {
    private fun importance(context: Context): Int =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.processName == context.packageName }?.importance ?: RunningAppProcessInfo.IMPORTANCE_GONE

    @JvmStatic
    fun isAppForeground(context: Context) = importance(context) == RunningAppProcessInfo.IMPORTANCE_FOREGROUND

    /** The process is not cached or gone. */
    @JvmStatic
    fun isAppAlive(context: Context) = importance(context) < RunningAppProcessInfo.IMPORTANCE_CACHED
}
