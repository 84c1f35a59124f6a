/*
 * Robolectric tests cover the track library's ride filter, its stores and the tracker
 * configuration. fixes() turns triples of speed, accuracy and age into DIDILocation objects. It
 * registers a listener on DIDILocationManager, feeds each fix through the shadow LocationManager
 * and idles the main looper, so each fix is delivered before the next one is sent. The store tests
 * check age trimming and minimum intervals in TimedCache and eviction in BoundedQueue. The last
 * test reads the TrackerConfig values set at app start, before and after a session token exists.
 */
package com.didichuxing.tracklib

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.didichuxing.bigdata.dp.locsdk.DIDILocation
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager
import com.didichuxing.tracklib.ride.RideLocationFilter
import com.didichuxing.tracklib.store.BoundedQueue
import com.didichuxing.tracklib.store.TimedCache
import com.didichuxing.tracklib.store.TrackerConfig
import com.didi.sdk.business.api.UrlProvider
import com.didi.sdk.business.api.UserSession
import com.peltelin.driver.tracker.TrackerHostContext
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrackLibTest {
    /** Device fixes (speed m/s, accuracy m, age ms) as the location SDK hands them out. */
    private fun fixes(vararg f: Triple<Float, Float, Long>): List<DIDILocation> {
        val app = RuntimeEnvironment.getApplication()
        val got = mutableListOf<DIDILocation>()
        val manager = DIDILocationManager.getInstance(app)
        manager.requestLocationUpdates({ got += it }, manager.defaultLocationUpdateOption)
        // time is now minus age, so an age of 20_000 gives a fix 20 s old against the cache's age
        // limit.
        val now = System.currentTimeMillis()
        for ((i, fix) in f.withIndex()) {
            val (speed, acc, age) = fix
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // elapsedRealtimeNanos moves 2 s forward per fix, so each fix in one call has a
                // later elapsed time than the one before.
                latitude = 39.9; longitude = 116.4; this.speed = speed; accuracy = acc; time = now - age; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + i * 2_000_000_000L
            })
            shadowOf(Looper.getMainLooper()).idle()
        }
        return got
    }

    @Test fun rideFilterKeepsAccurateFixesAndJudgesLowSpeed() {
        val filter = RideLocationFilter()
        // 3 m/s = 10.8 km/h and 4 m/s = 14.4 km/h; the 80 m fix is dropped
        fixes(Triple(3f, 10f, 0), Triple(4f, 20f, 0), Triple(30f, 80f, 0)).forEach(filter::addLocation)
        // Two fixes are kept because the 80 m one is dropped; the kept speeds, 10.8 and 14.4 km/h,
        // count as low speed.
        assertEquals(2, filter.filterLocations().size)
        assertTrue(filter.isLowSpeed)
        filter.addLocation(fixes(Triple(10f, 5f, 0))[0]) // 36 km/h: above the max
        assertEquals(3, filter.filterLocations().size)
        assertFalse(filter.isLowSpeed)
        filter.clear()
        fixes(Triple(0.5f, 5f, 0)).forEach(filter::addLocation) // 1.8 km/h average: too slow
        // The slow fix is not kept, and an empty list is not judged low speed.
        assertTrue(filter.filterLocations().isEmpty())
        assertFalse(filter.isLowSpeed)
    }

    @Test fun timedCacheTrimsByAgeAndChecksIntervals() {
        // The cache keeps entries for at most 10_000 ms.
        val cache = TimedCache<DIDILocation>(10_000)
        // The fixes are 20 s, 3 s, 2.5 s and 1 s old.
        val (old, a, b, c) = fixes(Triple(1f, 5f, 20_000), Triple(1f, 5f, 3_000), Triple(1f, 5f, 2_500), Triple(1f, 5f, 1_000))
        cache.add(old) // older than 10 s: trimmed at once
        assertTrue(cache.isEmpty)
        cache.setMinInterval(1_000)
        listOf(a, b, c).forEach(cache::add) // b is only 500 ms after a
        assertEquals(listOf(a, c), cache.snapshot())
        // The range from a to c returns only a, so c at the end of the range is left out.
        assertEquals(listOf(a), cache.getRange(a.timeStamp, c.timeStamp))
        assertEquals(listOf(c), cache.getLast(1))
        assertTrue(cache.isOlderThan(2_000))
        assertEquals(listOf(a, c), cache.drain())
        // drain() empties the entries but latest still holds c.
        assertEquals(c, cache.latest)
    }

    @Test fun boundedQueueEvictsOldestAndSizeZeroKeepsNewest() {
        val evicted = mutableListOf<Int?>()
        // Capacity is 2; the callback receives each evicted element.
        val queue = BoundedQueue<Int>(2) { evicted += it }
        (1..4).forEach(queue::offer)
        // Offering 3 and 4 evicts 1 and 2, oldest first.
        assertEquals(listOf(1, 2), evicted)
        assertEquals(listOf(3, 4), queue.drainAll())
        val zero = BoundedQueue<Int>(0)
        zero.offer(1); zero.offer(2) // used to hang on the first offer
        // With capacity 0 the queue still holds one element, the newest.
        assertEquals(listOf(2), zero.snapshot())
    }

    @Test fun trackerConfigFromTheAppsContexts() {
        // set at the start, signed out: no session header, and no crash on the missing map
        assertEquals("driver_tracker", TrackerConfig.getAppKey())
        assertEquals("local-tracker-secret", TrackerConfig.getAppSecret())
        // The gateway URL is the base URL with kop_osim/gateway? appended.
        assertEquals(UrlProvider.getInstance().getBaseUrl() + "kop_osim/gateway?", TrackerConfig.getGatewayUrl())
        assertNull(TrackerConfig.getKopHeaders())
        UserSession.getInstance().token = "t-1"
        // Headers appear only after the host context is applied while the session holds a token.
        TrackerConfig.applyEnvContext(TrackerHostContext)
        assertEquals(mapOf("token" to "t-1"), TrackerConfig.getKopHeaders())
    }
}
