// Stands in for the React Native engine (react-android's ReactHostImpl and its surfaces), whose native
// runtime cannot load here: a surface runs a module by reading the bundle's JS files, and shows the
// module's name and props in a plain view.
package com.facebook.react.standin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.react.MemoryPressureRouter
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.common.LifecycleState
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.interfaces.TaskInterface
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.facebook.react.runtime.internal.bolts.Task
import java.io.File

class StandInReactHost(context: Context, private val jsFiles: List<String>) : ReactHost {
    override var lifecycleState = LifecycleState.BEFORE_CREATE
        private set
    override val currentReactContext: ReactContext? = null
    override val devSupportManager: DevSupportManager? = null
    override val reactQueueConfiguration: ReactQueueConfiguration? = null
    override val memoryPressureRouter = MemoryPressureRouter(context)
    private val surfaces = mutableListOf<ReactSurface>()

    override fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface =
        Surface(context, moduleName, initialProps).also { surfaces += it }

    /**
     * Completes at once and creates no JS runtime, unlike React Native's host, whose start brings
     * up its React instance.
     */
    override fun start(): TaskInterface<Void> = Task.forResult(null)
    override fun reload(reason: String): TaskInterface<Void> = Task.forResult<Void>(null).also { surfaces.forEach { it.stop(); it.start() } }
    override fun destroy(reason: String, ex: Exception?): TaskInterface<Void> = Task.forResult<Void>(null).also { onHostDestroy() }
    override fun invalidate() { onHostDestroy() }
    override fun onHostResume(activity: Activity?, defaultBackButtonImpl: DefaultHardwareBackBtnHandler?) = onHostResume(activity)
    override fun onHostResume(activity: Activity?) { lifecycleState = LifecycleState.RESUMED }
    override fun onHostLeaveHint(activity: Activity?) {}
    override fun onHostPause(activity: Activity?) = onHostPause()
    override fun onHostPause() { lifecycleState = LifecycleState.BEFORE_RESUME }
    override fun onHostDestroy() { surfaces.forEach { it.stop() }; lifecycleState = LifecycleState.BEFORE_CREATE }
    override fun onHostDestroy(activity: Activity?) = onHostDestroy()
    /**
     * Always false, so the activity keeps the back press; React Native's host passes it to JS
     * while its instance runs.
     */
    override fun onBackPressed() = false
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {}
    override fun onWindowFocusChange(hasFocus: Boolean) {}
    override fun onNewIntent(intent: Intent) {}
    override fun onConfigurationChanged(updatedContext: Context) {}
    override fun addBeforeDestroyListener(onBeforeDestroy: () -> Unit) {}
    override fun removeBeforeDestroyListener(onBeforeDestroy: () -> Unit) {}
    /**
     * Listeners are dropped and currentReactContext stays null, so none is ever told of a context,
     * unlike React Native, which calls them once its context is ready.
     */
    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {}
    override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {}

    private inner class Surface(override val context: Context, override val moduleName: String, private val props: Bundle?) : ReactSurface {
        override val surfaceID = 1
        override var isRunning = false
        override val view: ViewGroup = FrameLayout(context)

        override fun prerender(): TaskInterface<Void> = Task.forResult(null)
        override fun start(): TaskInterface<Void> = try {
            val code = jsFiles.sumOf { File(it).readText().length }
            view.removeAllViews()
            view.addView(TextView(context).apply { text = "$moduleName (${code} chars of JS) ${props?.keySet()?.associateWith { props.get(it) } ?: ""}" })
            isRunning = true
            Task.forResult(null)
        } catch (e: Exception) {
            Task.forError(e)
        }
        override fun stop(): TaskInterface<Void> = Task.forResult<Void>(null).also { isRunning = false }
        override fun clear() { view.removeAllViews() }
        override fun detach() { (view.parent as? ViewGroup)?.removeView(view) }
    }
}
