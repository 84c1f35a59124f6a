package com.didi.onehybrid.api.core

import android.view.View

/** A hybrid page's web view, as the hybrid module hands it out. */
interface IWebView {
    val view: View?
}
