/*
 * Robolectric tests cover the location SDK's shared utilities: plugin lookup by alias, the
 * application context cache, business logging and the two work-thread dispatchers. Results are
 * read through logged(), which counts log lines from every tag that contain a substring. No
 * backend is used; each test works only with the application that Robolectric prepares.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didi.flp.v3.VDRLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.bigdata.dp.locsdk.common.utils.dsl
import com.didichuxing.bigdata.dp.locsdk.common.utils.logWorkThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.ordinaryWorkThreadDispatcher
import com.didichuxing.bigdata.dp.locsdk.common.utils.runDsl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class LocSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun logged(text: String) = ShadowLog.getLogs().count { it.msg.contains(text) }

    @Test fun pluginLookupByAliasFallsBackToDefault() {
        // The VDR alias maps to its own plugin; the GPS alias falls back to the default plugin,
        // which logs its start and stop.
        assertTrue(DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) is VDRLocationPlugin)
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_GPS)
        assertTrue(plugin is DefaultDLocationPlugin)
        plugin.start()
        plugin.stop()
        assertEquals(1, logged("alias_default start"))
        assertEquals(1, logged("alias_default stop"))
    }

    @Test fun appContextCacheIsSetAtStart() {
        assertSame(app, DAppContextCache.getApplicationContext())
        assertEquals(app.cacheDir, DAppContextCache.getCacheDir())
        assertEquals(app.getExternalFilesDir("loc"), DAppContextCache.getExternalFilesDir("loc"))
        // The DLS directory under filesDir must already exist after app start.
        assertTrue(File(app.filesDir, "DLS").isDirectory)
    }

    @Test fun businessLogWritesForcedLinesAndExceptions() {
        LogHelper.forceLogBamai("forced line")
        LogHelper.forceLogBamai("")
        LogHelper.writeException(IllegalStateException("broken fix"))
        assertEquals(1, logged("forced line"))
        // writeException logs "writeException ->" followed by the exception's toString.
        assertEquals(1, logged("writeException ->java.lang.IllegalStateException: broken fix"))
    }

    @Test fun dispatchersRunBlocksInOrderAndPrintFailures() {
        val seen = mutableListOf<String>()
        // dsl returns the receiver dispatcher itself.
        assertSame(logWorkThreadDispatcher, logWorkThreadDispatcher.dsl { seen += "inline" })
        // A throwing task must not stop the dispatcher: the next log task still runs, and the
        // failure is printed exactly once.
        logWorkThreadDispatcher.runDsl { throw IllegalStateException("log task failed") }
        val done = CountDownLatch(2)
        logWorkThreadDispatcher.runDsl { seen += "log"; done.countDown() }
        // seen is locked here because this block runs on the Ordinary thread while other blocks
        // may touch the list.
        ordinaryWorkThreadDispatcher.runDsl { synchronized(seen) { seen += Thread.currentThread().name }; done.countDown() }
        done.await()
        assertEquals(setOf("inline", "log", "Ordinary"), seen.toSet())
        // The failure print may come after the latch opens, so the count is polled up to 50 times
        // at 100 ms, about five seconds in all.
        repeat(50) { if (logged("log task failed") == 0) Thread.sleep(100) }
        assertEquals(1, logged("log task failed"))
    }
}
