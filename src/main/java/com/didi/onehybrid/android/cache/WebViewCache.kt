package com.didi.onehybrid.android.cache

import android.content.MutableContextWrapper
import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool

class WebViewCache {
    /** Idle web views kept for reuse; a released view is detached and rebased on the app context. */
    object WebViewPool : Pool<IWebView> {
        private const val MAX_SIZE = 2
        private val idle = ArrayDeque<IWebView>()

        @Synchronized
        override fun size() = idle.size

        @Synchronized
        override fun release(instance: IWebView): Boolean {
            if (idle.size >= MAX_SIZE || instance in idle) return false
            val view = instance.view
            (view?.parent as? ViewGroup)?.removeView(view)
            (view?.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
            idle.addLast(instance)
            return true
        }

        @Synchronized
        override fun acquire(): IWebView? = idle.removeFirstOrNull()

        /** Keeps at most [size] idle views and destroys the rest. */
        @Synchronized
        override fun destroy(size: Int) {
            while (idle.size > maxOf(size, 0)) (idle.removeLast().view as? WebView)?.destroy()
        }
    }
}
