package com.didi.sdk.business.api

import android.app.Activity

/** The app's pages; the top one is the activity in front. */
object PageStack {
    class Page(private val activity: Activity?) {
        fun activity() = activity
    }

    @JvmStatic
    fun topPage() = Page(ActivityProvider.getInstance().currentActivity)
}
