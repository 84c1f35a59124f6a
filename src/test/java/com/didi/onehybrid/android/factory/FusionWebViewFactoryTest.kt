/*
 * Checks that a web view released to the static WebViewPool is handed out again by
 * FusionWebViewFactory for the next page. When reused, its MutableContextWrapper is rebased from
 * the first activity to the second. After that reuse the pool has no view left, so the following
 * call creates a new one.
 */
package com.didi.onehybrid.android.factory

import android.app.Activity
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.cache.WebViewCache.WebViewPool
import com.didi.onehybrid.android.core.FusionBaseWebView
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FusionWebViewFactoryTest {
    @Test fun pooledViewMovesToTheNextPage() {
        // The pool is static and shared between tests, so it is reset before the first
        // createWebView.
        WebViewPool.destroy(0)
        val factory = FusionWebViewFactory()
        val page1 = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page2 = Robolectric.buildActivity(Activity::class.java).setup().get()
        val web = factory.createWebView(page1)
        val context = web.view!!.context as MutableContextWrapper
        assertTrue(web is FusionBaseWebView)
        assertSame(page1, context.baseContext)

        // The view is attached to page1 before release, and release is expected to accept it in
        // that state.
        page1.setContentView(web.view)
        assertTrue(WebViewPool.release(web))

        assertSame(web, factory.createWebView(page2))
        assertSame(page2, context.baseContext)
        assertNotSame(web, factory.createWebView(page2))
    }
}
