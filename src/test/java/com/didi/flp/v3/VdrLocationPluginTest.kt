/*
 * Drives the VDR location plugin with simulated GPS fixes under Robolectric and checks what
 * reaches its listener and status callbacks, then checks the shared work-thread dispatchers. Each
 * fix goes through the shadow LocationManager and is delivered when the main looper is idled. Work
 * on the worker thread is awaited with a latch, so asserts see finished work. All callbacks append
 * to one list, so the first test checks both which events arrive and in what order, while captured
 * log lines show which fixes were dropped and which posted tasks failed.
 */
package com.didi.flp.v3

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationError
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.utils.ThreadDispatcherManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class VdrLocationPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Counts log entries of every tag whose message contains the text, so a test can assert how
     * often a reason or an error was logged.
     */
    private fun logged(text: String) = ShadowLog.getLogs().count { it.msg.contains(text) }
    /**
     * Posts a task that opens a latch to the worker and blocks until it has run, letting the test
     * wait for start or stop to be processed on that thread.
     */
    private fun awaitWorker() = CountDownLatch(1).also { l -> WorkerThread.getInstance().execute { l.countDown() } }.await()

    private fun fix(lat: Double, acc: Float) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Only a latitude of exactly 0.0 also gets longitude 0.0, giving the (0, 0) fix; NaN
            // never equals 0.0, so the NaN fix keeps longitude 116.4.
            latitude = lat; longitude = if (lat == 0.0) 0.0 else 116.4; accuracy = acc
        })
        // Idling the main looper delivers the simulated location before the next fix is sent.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test fun fusedFixesAreFilteredAndFannedOut() {
        val plugin = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR) as VDRLocationPlugin
        val events = mutableListOf<Any>()
        plugin.setLocationListener(object : DLocationListener {
            override fun onLocationChanged(location: DLocation?) { events += location!!.latitude }
            override fun onLocationError(error: DLocationError?) {}
        })
        plugin.setSlopeStatusCallBack(object : VDRLocationPlugin.SlopeStatusCallBack { override fun onSlope(slopeStatus: VDRLocationPlugin.SlopeStatusEnum) { events += slopeStatus } })
        plugin.setLowConfidenceStatusCallBack(object : VDRLocationPlugin.LowConfidenceStatusCallBack { override fun onStatus(lowConfidenceStatusEnum: VDRLocationPlugin.LowConfidenceStatusEnum) { events += lowConfidenceStatusEnum } })
        plugin.setGnssCalResultCallBack(object : VDRLocationPlugin.GnssCalResultCallBack { override fun onResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo) { events += "cal" } })
        plugin.start()
        awaitWorker()
        fix(39.9, 5f)
        fix(39.91, 150f) // GNSS lost: into the tunnel
        fix(39.92, 8f) // out again
        // Expected to be dropped, adding nothing to events and logged once with reason=Nan.
        fix(Double.NaN, 5f)
        // Expected to be dropped and logged once with reason=Correct.
        fix(0.0, 5f)
        plugin.stop()
        awaitWorker()
        // Sent after stop, so the expected list holds no 39.93.
        fix(39.93, 5f)
        // Enums are compared by name: the first fix brings HIGH and a calibration result, the 150
        // m fix brings TUNNEL_IN and LOW, the 8 m fix brings TUNNEL_OUT and HIGH, and no slope
        // event is expected.
        assertEquals(listOf(39.9, "HIGH", "cal", 39.91, "TUNNEL_IN", "LOW", 39.92, "TUNNEL_OUT", "HIGH"), events.map { if (it is Enum<*>) it.name else it })
        assertEquals(1, logged("reason=Nan"))
        assertEquals(1, logged("reason=Correct"))
    }

    @Test fun flpDispatchersAreSharedAndReportFailures() {
        // The dispatcher field and the manager's lookup under FLP_V3 must be the very same
        // instance.
        assertSame(flpWorkThreadDispatcher, ThreadDispatcherManager.getDispatcher("FLP_V3"))
        flpWorkThreadDispatcher.post { throw IllegalStateException("fusion task failed") }
        downWorkThreadDispatcher.post { throw IllegalStateException("download failed") }
        // The tasks throw on other threads, so this polls up to 50 times at 100 ms, about five
        // seconds, until both failures are logged.
        repeat(50) { if (logged("error DownEph") + logged("error flp_v3_work_thread") < 2) Thread.sleep(100) }
        assertEquals(1, logged("error flp_v3_work_thread"))
        assertEquals(1, logged("error DownEph"))
    }
}
