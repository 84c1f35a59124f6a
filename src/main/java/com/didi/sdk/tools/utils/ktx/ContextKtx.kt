package com.didi.sdk.tools.utils.ktx

import android.content.Context
import androidx.annotation.StringRes
import com.didi.sdk.business.api.AppContextProvider

/** The application context. */
val appContext: Context get() = AppContextProvider.getInstance().appContext

fun getString(@StringRes id: Int): String = appContext.getString(id)

/** The screen's height in px. */
fun screenHeight(): Int = appContext.resources.displayMetrics.heightPixels
