package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/** Draws each page's window through a zero-saturation layer; pages on the white list keep their colours. */
class NormalGreyStyleStrategy : GreyStyleStrategy {
    override var whitePage: List<String> = emptyList()

    /** Greys the page already open; later pages are greyed by the app's lifecycle hook (GreyStyleManager.hookActivity). */
    override fun apply(app: Application) {
        ActivityProvider.getInstance().currentActivity?.let { hookActivity(it) }
    }

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName in whitePage) return
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
