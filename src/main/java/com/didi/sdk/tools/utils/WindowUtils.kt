package com.didi.sdk.tools.utils

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object WindowUtils {
    /** Paints the window with a colour resource; [layoutFullScreen] lets it reach under the status bar. */
    @JvmStatic
    fun setBackground(window: Window?, @ColorRes color: Int, layoutFullScreen: Boolean) {
        window ?: return
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(window.context, color)))
        if (layoutFullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
