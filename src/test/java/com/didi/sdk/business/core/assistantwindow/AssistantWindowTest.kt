/*
 * Robolectric tests move the home screen's assistant dock through the order-peak sub-states. They
 * seed the fake backend with peak time ranges set relative to the current server time, then step
 * the shadow clock forward. home signs in a driver, configures city 3, launches MainActivity and
 * returns the dock TextView. Each test then reads AssistantWindowManager.subState, the dock's
 * visibility and text, and the dock events logged under the "Omega" tag.
 */
package com.didi.sdk.business.core.assistantwindow

import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.ServerTimeProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.assistantwindow.substate.SubStateDef
import com.didi.sdk.business.core.assistantwindow.util.BoomLogTag
import com.peltelin.backend.Accounts
import com.peltelin.backend.BackendTest
import com.peltelin.backend.OrderBoomRoutes
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AssistantWindowTest : BackendTest() {
    /**
     * Each pair gives a range's start and end as offsets in seconds from the server time read at
     * setup. So -500 to -400 is a range that is already over.
     */
    private fun home(vararg ranges: Pair<Long, Long>): TextView {
        // The token must map to a driver in the fake accounts, or the signed-in session below has
        // no known user.
        Accounts.tokens["tk-3"] = "driver-3"
        UserSession.getInstance().token = "tk-3"
        LocationProvider.getInstance().cityId = 3
        val now = ServerTimeProvider.instance.getServerTime().getCurrentTimeInSeconds()
        OrderBoomRoutes.confs["3"] = mapOf("time_diff" to 60, "ranges" to ranges.map { mapOf("start_time" to now + it.first, "end_time" to now + it.second) })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Blocks until at least one line is logged under the boom tag, so a test's first check
        // runs after the boom logic has run once.
        awaitMain { ShadowLog.getLogsForTag(BoomLogTag.TAG).isNotEmpty() }
        // The dock is taken as the second child of the content root, so this depends on the home
        // layout's child order.
        return home.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(1) as TextView }
    }

    /**
     * A prefix match, so it also keeps any event whose name only starts with the given name.
     */
    private fun dockEvents(name: String) = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { it.startsWith("event $name") }

    /** NORMAL until the advance window, ADVANCE, PEAK, then NORMAL, each boundary re-armed. */
    @Test fun orderBoomStates() {
        // The past range must not trigger anything. The second range starts 90 s out.
        val dock = home(-500L to -400L, 90L to 200L)
        awaitMain { AssistantWindowManager.subState == SubStateDef.NONE }
        assertEquals(View.GONE, dock.visibility)
        val seen = mutableListOf<Any>()
        // With time_diff 60, the 30 s step lands 60 s before the start at 90 (ADVANCE). The next
        // 60 s reaches the start (PEAK). The final 110 s reaches the end at 200 (back to NONE).
        for (step in listOf(30L, 60L, 110L)) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(step))
            val before = AssistantWindowManager.subState
            // Waits for any change rather than a named state, so each clock step records exactly
            // one transition.
            awaitMain { AssistantWindowManager.subState != before }
            seen.addAll(listOf(AssistantWindowManager.subState, dock.visibility, if (dock.visibility == View.VISIBLE) dock.text.toString() else ""))
        }
        assertEquals(listOf(SubStateDef.ORDER_BOOM_COMING, View.VISIBLE, "Order peak coming", SubStateDef.ORDER_BOOMING, View.VISIBLE,
            "Order peak now", SubStateDef.NONE, View.GONE, ""), seen)
        // takeLast(3) skips any earlier dock events from the initial state. The status is 1 while
        // shown, with sub 0 before the peak and 1 during it, and 0 with sub -1 once hidden.
        assertEquals(listOf("event hh_dri_dock_sw {page=home, dock_status=1, dock_status_sub=0}",
            "event hh_dri_dock_sw {page=home, dock_status=1, dock_status_sub=1}",
            "event hh_dri_dock_sw {page=home, dock_status=0, dock_status_sub=-1}"), dockEvents("hh_dri_dock_sw").takeLast(3))
    }

    /** A tap on the dock during a peak is tracked with its status. */
    @Test fun dockCheckTracked() {
        // The range began 10 s ago, so the dock goes straight to the peak state without an advance
        // phase.
        val dock = home(-10L to 100L)
        awaitMain { AssistantWindowManager.subState == SubStateDef.ORDER_BOOMING }
        dock.performClick()
        assertEquals(listOf("event hh_dri_dock_ck {page=home, dock_status=1, dock_status_sub=1}"), dockEvents("hh_dri_dock_ck"))
    }
}
