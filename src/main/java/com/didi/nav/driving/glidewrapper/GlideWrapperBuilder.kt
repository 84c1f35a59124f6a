package com.didi.nav.driving.glidewrapper

import android.content.Context

/** The host whose lifecycle image requests follow (an Activity, or the app for loads that outlive pages). */
class GlideWrapperBuilder(val context: Context)
