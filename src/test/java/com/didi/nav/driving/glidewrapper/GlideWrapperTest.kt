/*
 * Loads a bitmap written to the cache directory through the Glide wrapper found by the service
 * loader, and checks what each request delivers to one shared target. A 40x20 PNG is requested
 * with a circle crop while requests are paused, and again after they resume. It is then requested
 * with a rounded-rect transformation, and finally a missing file is requested. The target appends
 * one string per result, so the list shows the order of delivery.
 */
package com.didi.nav.driving.glidewrapper

import android.graphics.Bitmap
import android.os.Looper
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider
import com.didi.nav.driving.glidewrapper.target.TargetWrapper
import com.didi.nav.driving.glidewrapper.transformation.RoundRectTransformation
import com.didi.nav.driving.glidewrapper.transformation.TransformStrategy
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GlideWrapperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<String>()
    private val target = object : TargetWrapper<Bitmap> {
        override fun onResourceReady(resource: Bitmap) { results += "${resource.width}x${resource.height}" }
        override fun onLoadFailed() { results += "failed" }
    }

    private fun request(file: String) = RequestWrapperBuilder(GlideWrapperBuilder(app), Bitmap::class.java).load(File(app.cacheDir, file))

    /**
     * Polls until count results have arrived or ms has elapsed, idling the main looper each turn
     * so callbacks posted there run; it returns quietly on time-out and leaves the check to the
     * assertion.
     */
    private fun await(count: Int, ms: Long = 10000) {
        val end = System.currentTimeMillis() + ms
        while (results.size < count && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test fun loadsAndShapesThroughGlide() {
        File(app.cacheDir, "a.png").outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val provider = ServiceLoader.load(GlideWrapperProvider::class.java).get()
        provider.pauseRequests(GlideWrapperBuilder(app))
        provider.into(request("a.png").transform(TransformStrategy.CIRCLE_CROP), target)
        // Only half a second is waited here, because while paused nothing may arrive.
        await(1, 500)
        assertEquals(listOf<String>(), results)
        provider.resumeRequests(GlideWrapperBuilder(app))
        await(1)
        provider.into(request("a.png").transform(RoundRectTransformation(4)), target)
        await(2)
        provider.into(request("none.png"), target)
        await(3)
        // The circle crop yields 20x20, the smaller side of the 40x20 source; the rounded-rect
        // keeps 40x20; the missing file fails.
        assertEquals(listOf("20x20", "40x20", "failed"), results)
    }
}
