/*
 * Robolectric test of the map performance tracker. It launches the main activity, records
 * map-create, pin and annotation events on the shared tracker, and reads the sent event back from
 * the log under the "Omega" tag. It checks that the whole sequence yields one event, and that
 * after a reset a manual report holds only defaults.
 */
package com.sdk.poibase

import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MapPerfTrackerTest {
    /**
     * Each sent event shows up as one such log message, so the list size is the number of events
     * sent.
     */
    private fun sent() = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "map_element_show_time" in it }

    @Test fun mapElementShowTimeIsSentOncePerReset() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val tracker = MapPerfTracker.getInstance()
        tracker.recordMapCreate()
        tracker.recordPinResult1(116.3, 39.9)
        tracker.recordPinResult1(0.0, 0.0) // the first value stays
        tracker.recordAnnotationUpdate(116.3, 39.9, 1234L)
        tracker.recordAnnotationUpdate(116.4, 40.0, 5678L)
        // single() fails if the second annotation update had sent a second event; the values
        // checked are those of the first update.
        val event = sent().single()
        assertTrue(event.contains("app_launch_type=cold") && event.contains("mainactivity_create_time="))
        assertTrue(event.contains("pin_result_lng1=116.3") && event.contains("annotation_update_time=1234"))
        assertTrue(event.contains("map_show_time=-1") && !event.contains("map_create_time=-1"))
        assertTrue(event.contains("net_type="))

        // after a reset one more event goes, holding only what came since
        tracker.reset()
        tracker.reportEvent()
        assertEquals(2, sent().size)
        // -1 marks a value not recorded since the reset, and the launch type is absent after it.
        assertTrue(sent()[1].contains("map_create_time=-1") && !sent()[1].contains("app_launch_type"))
    }
}
