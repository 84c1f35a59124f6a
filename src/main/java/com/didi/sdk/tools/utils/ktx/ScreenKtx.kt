package com.didi.sdk.tools.utils.ktx

/** The screen's height in px. */
fun screenHeight(): Int = appContext.resources.displayMetrics.heightPixels
