/*
 * Single-method contract that builds an IWebView from a given Android Context.
 */
package com.didi.onehybrid.api

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {
    fun createWebView(context: Context): IWebView
}
