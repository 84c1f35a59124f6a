/*
 * Reads colours through the application context and sets a view's text, so callers need no context
 * of their own.
 */
package com.didi.sdk.foundation.tools

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider

object UiTools {
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextProvider.getInstance().appContext, id)

    @JvmStatic
    fun setText(tv: TextView, text: CharSequence?) {
        tv.text = text
    }
}
