/*
 * Covers the departure-location parts of the map base, starting with DepartureLocationSensor,
 * which feeds location fixes and zoom changes into the map's my-location marker. Fixes go in
 * through the shadow LocationManager, and the main looper is idled so they are delivered. Starting
 * and stopping sensing take effect only after work queued on the AsyncTask serial executor, which
 * awaitSerialExecutor waits out. The other tests pin the outputs of DragRanges, MapLevelConfig,
 * SensingChecker and GeoUtils for given inputs.
 */
package com.didi.sdk.map.common.base

import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Looper
import com.didi.common.map.Map
import com.didi.sdk.map.common.base.departuresensing.DepartureLocationSensor
import com.didi.common.map.MapVendor
import com.didi.common.map.model.LatLng
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
        // Each fix gets a timestamp taken from its latitude, so fixes at different latitudes
        // differ in time; 39.9 gives 39.9e12 ns.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 116.4; accuracy = acc; elapsedRealtimeNanos = (lat * 1e12).toLong()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Queues a task behind whatever the serial executor already holds and blocks until it runs, so
     * all earlier queued work has finished.
     */
    private fun awaitSerialExecutor() = CountDownLatch(1).also { l -> AsyncTask.SERIAL_EXECUTOR.execute { l.countDown() } }.await()

    @Test fun departureMarkerFollowsFixesZoomAndTriggeredUpdate() {
        val map = Map(app)
        lateinit var sensor: DepartureLocationSensor
        // The callback refers back to the sensor, so it is declared lateinit first; every update
        // the sensor reports goes to onLocationUpdated.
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
        // After both zoom changes the icon scale is 0.5, set by the jump to 9 and left alone by
        // the step to 12.
        assertEquals(0.5f, map.myIconScale)
        val answers = mutableListOf<Pair<Int, DIDILocation?>>()
        sensor.reset()
        // After reset, a triggered update answers exactly once with the type passed in, and the
        // marker stays at 39.9.
        sensor.updateDepartureLocation(3) { type, loc -> answers += type to loc }
        assertEquals(39.9, map.myLocation.latitude, 0.0)
        assertEquals(3, answers.single().first)
        sensor.stopSensing()
        awaitSerialExecutor()
        // Once sensing has stopped, neither a new fix nor a large zoom jump changes the marker.
        fix(40.1, 5f)
        map.setZoom(20f)
        assertEquals(39.9, map.myLocation.latitude, 0.0)
        assertEquals(0.5f, map.myIconScale)
    }

    @Test fun dragRangeTable() {
        // The expected values pair with the levels by position, so level 4 gives 95 and level 11
        // gives 0.
        assertEquals(listOf(85, 90, 100, 95, 75, 70, 65, 73, 74, 0, 60, 68),
            listOf(1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 15, 16).map(DragRanges::getRangeForLevel))
    }

    @Test fun mapLevelsFromRemoteSettings() {
        assertEquals(18f, MapLevelConfig.getMapLevel("normal_maplevel"))
        assertEquals(17f, MapLevelConfig.getMapLevel("Normal_MapLevel")) // the param key is exact, the default is not
        assertEquals(13f, MapLevelConfig.getMapLevel("min_maplevel"))
        // An unknown key falls back to 14, while an empty key gets 17, the same as the wrongly
        // cased normal key.
        assertEquals(14f, MapLevelConfig.getMapLevel("unknown_key"))
        assertEquals(17f, MapLevelConfig.getMapLevel(""))
        assertEquals(16f, MapLevelConfig.getOverlayMapLevel())
        assertFalse(MapLevelConfig.isFoldStrategyEnabled())
        assertEquals(listOf(0.05f, 0.01f), listOf(0, 1).map(MapLevelConfig::getAdsorbRate))
    }

    @Test fun snapRangeIsAShareOfTheScreenWidth() {
        val w = app.resources.displayMetrics.widthPixels
        // Distances are given as a share of the display width in pixels, so the thresholds hold
        // whatever the emulated screen size.
        fun within(share: Double, drags: Int, type: String) = SensingChecker.isWithinSensingRange(share * w, drags, app, type)
        val sync = SensingChecker.syncDepartureSensingType
        // sync departure: the remote ranges 0.08 / 0.02 / 0.00
        assertTrue(within(0.079, 0, sync)); assertFalse(within(0.081, 0, sync))
        assertTrue(within(0.019, 1, sync)); assertFalse(within(0.021, 1, sync))
        assertTrue(within(0.0, 2, sync)); assertFalse(within(0.001, 2, sync))
        // other types: 0.05 before any drag, then 0.01
        assertTrue(within(0.049, 0, SensingChecker.destinationSensingType)); assertFalse(within(0.011, 1, "other"))
        // A negative distance is outside any range, and a null context fails the check whatever
        // the distance.
        assertFalse(within(-0.01, 0, sync))
        assertFalse(SensingChecker.isWithinSensingRange(0.0, 0, null, sync))
    }

    @Test fun geoComparisonsAndDistance() {
        val a = LatLng(39.9, 116.4)
        // An offset of 0.000005 degrees on each axis counts as near and 0.00002 in latitude does
        // not; isSameLatLng rejects even 0.000005.
        assertTrue(GeoUtils.isNear(a, LatLng(39.900005, 116.399995)))
        assertFalse(GeoUtils.isNear(a, LatLng(39.90002, 116.4)))
        assertFalse(GeoUtils.isSameLatLng(a, LatLng(39.900005, 116.4)))
        assertFalse(GeoUtils.isNear(a, null))
        fun poi(lat: Double, lng: Double) = RpcPoi().apply { base_info = RpcPoiBaseInfo().also { it.lat = lat; it.lng = lng } }
        assertTrue(GeoUtils.isNearPoi(poi(39.9, 116.4), poi(39.900001, 116.4)))
        // Two POIs both at 0,0 are reported as not near, unlike equal coordinates away from zero.
        assertFalse(GeoUtils.isNearPoi(poi(0.0, 0.0), poi(0.0, 0.0)))
        // Points one degree apart on the first and third arguments, with 0 in the others, are
        // about 111,189 m apart, within 1 m.
        assertEquals(111_189.0, GeoUtils.calcDistance(116.0, 0.0, 117.0, 0.0), 1.0)
        assertEquals(0.0, GeoUtils.calcDistance(116.4, 39.9, 116.4, 39.9), 0.5) // cosine-law rounding
        assertEquals(listOf("wgs84", "gcj02"), listOf(MapVendor.GOOGLE, MapVendor.DIDI).map(GeoUtils::getCoordType))
    }
}
