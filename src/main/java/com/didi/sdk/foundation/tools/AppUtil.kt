/*
 * Moves the app's task to the front through ActivityManager.moveTaskToFront, using the task id of
 * ToolsContext.topActivity. The no-argument bringActivityToFront acts only when the app is in the
 * background. bringAppForegroundIfNot moves the task without checking, and logs through
 * ToolsContext rather than LogService.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LogService
import com.didi.sdk.tools.utils.ToolsUtils
import com.peltelin.driver.util.ServiceUtils
import kotlin.jvm.JvmStatic

class AppUtil {
    companion object {

        @JvmStatic
        fun bringActivityToFront() {
            val context = ToolsContext.appContext
            if (!ToolsUtils.AppState.isAppForeground(context)) {
                // Delegates to the overload with the application context.
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            // With no top activity there is no task id to move, so it logs and returns early.
            val activity: FragmentActivity = ToolsContext.topActivity ?: run {
                LogService.instance().warn("bringActivityToFront fail")
                return
            }
            try {
                (ServiceUtils.getService(context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager)
                        .moveTaskToFront(activity.taskId, 1)
            } catch (e: Exception) {
                // Any exception from the service lookup or the move is logged as a warning and not
                // rethrown.
                LogService.instance().warn("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        @JvmStatic
        fun bringAppForegroundIfNot() {
            val activity: Activity = ToolsContext.topActivity ?: run {
                ToolsContext.log("bringActivityToFront fail")
                return
            }
            try {
                (ServiceUtils.getService(ToolsContext.appContext, Context.ACTIVITY_SERVICE) as ActivityManager)
                        .moveTaskToFront(activity.taskId, 1)
            } catch (e: Exception) {
                ToolsContext.log("AppUtil failed to bringActivityToFront. ", e)
            }
        }
    }
}
