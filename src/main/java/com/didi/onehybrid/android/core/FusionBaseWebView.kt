package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/** The hybrid module's web view over Android's WebView. */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {
    override val view: View get() = this
}
