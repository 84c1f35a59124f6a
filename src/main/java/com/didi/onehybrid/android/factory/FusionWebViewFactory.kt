/*
 * Creates web views, first by taking one from the WebViewCache pool, or else by building a new
 * FusionBaseWebView inside a MutableContextWrapper.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.cache.WebViewCache
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtil

open class FusionWebViewFactory :IWebViewFactory{
    private val TAG = "FusionWebViewFactory"
    override fun createWebView(context: Context): IWebView {
        var webview = WebViewCache.WebViewPool.acquire()

        val viewContext = webview?.view?.context
        // A pooled view may still point at an earlier context, so its wrapper is rebased onto the
        // caller's context before the view is returned.
        if (viewContext is MutableContextWrapper) {
            viewContext.baseContext = context
        }
        LogUtil.log(TAG, "web pool is hit ${webview!=null}")
        return webview ?: FusionBaseWebView(MutableContextWrapper(context))
    }

}
