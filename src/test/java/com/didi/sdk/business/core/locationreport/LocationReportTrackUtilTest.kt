/*
 * Checks that LocationReportTrackUtil tracks only every third upload error, as set by the
 * count-down config, and logs the type of the error that completes the count. It also checks that
 * a reset discards a partial count and that the off toggle stops tracking altogether.
 */
package com.didi.sdk.business.core.locationreport

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LocationReportTrackUtilTest {
    private fun tracked() = ShadowLog.getLogs().filter { it.msg.startsWith("event tech_loc_report_fail") }.map { it.msg.substringAfter("fail ") }

    @Test fun everyNthUploadErrorIsTrackedWhileTheToggleAllows() {
        // kfdriver_mixing_err_report: loc_report_err_count_down = 3
        LocationReportTrackUtil.resetLocReportErrCount()
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(emptyList<String>(), tracked())
        // The third error is tracked with its own type, so err_type=2 belongs to the report
        // exception and not to the two empty-location errors before it.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION)
        assertEquals(listOf("{err_type=2}"), tracked())
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        // Two errors counted, then reset, so the next two do not complete a count and nothing new
        // is tracked.
        LocationReportTrackUtil.resetLocReportErrCount()
        repeat(2) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(1, tracked().size)
        // The third error after the reset is tracked with type 4.
        LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED)
        assertEquals(listOf("{err_type=2}", "{err_type=4}"), tracked())
        // the toggle turned off: monitoring stops
        LocationReportTrackUtil.onToggleChanged(Apollo.getToggle("kfdriver_mixing_err_report_off"))
        // Six errors would complete two counts, yet the tracked list stays at two entries.
        repeat(6) { LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY) }
        assertEquals(2, tracked().size)
    }
}
