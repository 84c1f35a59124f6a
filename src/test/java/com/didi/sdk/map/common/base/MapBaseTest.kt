package com.didi.sdk.map.common.base

import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Looper
import com.didi.common.map.Map
import com.didi.sdk.map.common.base.departuresensing.DepartureLocationSensor
import com.didi.sdk.map.common.base.twohundredsixtyowtxy.DragRanges
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class MapBaseTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun fix(lat: Double, acc: Float) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 116.4; accuracy = acc; elapsedRealtimeNanos = (lat * 1e12).toLong()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun awaitSerialExecutor() = CountDownLatch(1).also { l -> AsyncTask.SERIAL_EXECUTOR.execute { l.countDown() } }.await()

    @Test fun departureMarkerFollowsFixesZoomAndTriggeredUpdate() {
        val map = Map(app)
        lateinit var sensor: DepartureLocationSensor
        sensor = DepartureLocationSensor(app, map) { sensor.onLocationUpdated(it) }
        fix(1.0, 5f) // before start: not shown
        assertNull(map.myLocation)
        sensor.startSensing()
        awaitSerialExecutor()
        fix(39.9, 12f)
        assertEquals(39.9, map.myLocation.latitude, 0.0)
        assertEquals(12f, map.myAccuracy)
        map.setZoom(9f) // a jump of more than 5 levels reaches the marker
        map.setZoom(12f) // a small step does not
        assertEquals(0.5f, map.myIconScale)
        val answers = mutableListOf<Pair<Int, DIDILocation?>>()
        sensor.reset()
        sensor.updateDepartureLocation(3) { type, loc -> answers += type to loc }
        assertEquals(39.9, map.myLocation.latitude, 0.0)
        assertEquals(3, answers.single().first)
        sensor.stopSensing()
        awaitSerialExecutor()
        fix(40.1, 5f)
        map.setZoom(20f)
        assertEquals(39.9, map.myLocation.latitude, 0.0)
        assertEquals(0.5f, map.myIconScale)
    }

    @Test fun dragRangeTable() {
        assertEquals(listOf(85, 90, 100, 95, 95, 75, 70, 65, 73, 74, 0, 60, 68, 0),
            listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 15, 16, 17).map(DragRanges::getRangeForLevel))
        assertEquals(120, DragRanges.getDefaultRange())
        assertEquals(30, DragRanges.getDefaultMinRange())
    }
}
