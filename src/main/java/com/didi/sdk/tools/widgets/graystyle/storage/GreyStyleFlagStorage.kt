package com.didi.sdk.tools.widgets.graystyle.storage

import android.content.Context

/** The last grey-style flag the server gave, kept between starts in the app's preferences. */
class GreyStyleFlagStorage(context: Context) {
    private val prefs = context.getSharedPreferences("grey_style", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    fun setEnabled(enabled: Boolean) = prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()

    private companion object {
        const val KEY_ENABLED = "enabled"
    }
}
