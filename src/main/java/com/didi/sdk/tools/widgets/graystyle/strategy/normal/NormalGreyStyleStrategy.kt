package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/** Draws each page's window through a zero-saturation layer; pages on the white list keep their colours. */
class NormalGreyStyleStrategy : GreyStyleStrategy, Application.ActivityLifecycleCallbacks {
    override var whitePage: List<String> = emptyList()

    /** Greys every page the app opens from now on. */
    override fun apply(app: Application) = app.registerActivityLifecycleCallbacks(this)

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName in whitePage) return
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = hookActivity(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
