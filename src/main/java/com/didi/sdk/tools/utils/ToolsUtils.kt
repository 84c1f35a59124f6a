/*
 * Decides whether this app is in the foreground by searching the system's running-process list for
 * a process named after its package.
 */
package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.content.Context

object ToolsUtils {
    /**
     * A null process list is taken as empty, so the check then yields false.
     */
    object AppState {
        /** Whether the app's process is the one in the foreground. */
        @JvmStatic
        fun isAppForeground(context: Context): Boolean =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.orEmpty()
                .any { it.processName == context.packageName && it.importance == IMPORTANCE_FOREGROUND }
    }
}
