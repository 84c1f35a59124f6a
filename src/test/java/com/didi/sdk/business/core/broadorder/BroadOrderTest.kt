/*
 * Tests broadcast-order handling against the fake backend. The handling covers receiving orders
 * into BroadOrderManager's cache, showing each one in an AlertDialog, recovering cached orders
 * when the app returns to the foreground, cache expiry and result toasts. Before each test, signIn
 * registers driver-5, opens o1 to o3 on the backend, clears the serving order and launches
 * MainActivity. away sends the activity to the background, moves the shadow clock and brings the
 * activity back. Because the manager is one shared instance, tests remove the orders they add.
 */
package com.didi.sdk.business.core.broadorder

import android.app.AlertDialog
import android.app.KeyguardManager
import android.content.DialogInterface
import android.os.Looper
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.api.messaging.MessageBus
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.dismiss.BroadOrderDismisser
import com.didi.sdk.dpush.DPushServer
import com.peltelin.backend.Accounts
import com.peltelin.backend.BackendTest
import com.peltelin.backend.BroadOrderRoutes
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BroadOrderTest : BackendTest() {
    /**
     * One shared manager for all tests, which is why cacheExpiryFromConfig and ordersArriveByPush
     * remove their orders at the end.
     */
    private val manager = BroadOrderManager.instance()
    private lateinit var home: ActivityController<MainActivity>

    @Before fun signIn() {
        Accounts.tokens["tk-5"] = "driver-5"
        UserSession.getInstance().token = "tk-5"
        BroadOrderRoutes.open += listOf("o1", "o2", "o3")
        // Each test starts with no order being served. recoveryOnForeground later sets one to
        // check that a served order is dropped.
        ServingManager.instance().state().update(null)
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Leaves the app for a while and comes back; the recovery runs a second later. */
    private fun away(seconds: Long) {
        // Pause and stop, then restart and resume, so the foreground-return path runs with the
        // clock already moved on.
        home.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        home.restart().resume()
        // Runs the main-looper tasks due within the next second, which is when the recovery is
        // posted to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Assumes the most recent dialog is the order window and that it is an AlertDialog.
     */
    private fun window() = ShadowDialog.getLatestDialog() as AlertDialog

    /** On return, expired orders are cancelled, valid ones strove again, served ones dropped. */
    @Test fun recoveryOnForeground() {
        manager.receive("o1")
        // 1801 s passes the 1800 s cache time, so o1 is expired on return. It is dropped, and it
        // stays open on the backend because nobody took it.
        away(1801)
        assertFalse(manager.hasBroadOrder() || window().isShowing)
        assertTrue("o1" in BroadOrderRoutes.open)
        val keyguard = shadowOf(home.get().getSystemService(KeyguardManager::class.java))
        // While the keyguard is locked, returning leaves o2 cached and untouched.
        keyguard.setKeyguardLocked(true)
        manager.receive("o2")
        away(10)
        assertTrue(manager.hasBroadOrder())
        keyguard.setKeyguardLocked(false)
        // Once unlocked, the return strives o2 again. driver-5 takes it, and it becomes the order
        // being served.
        away(10)
        awaitMain { !manager.hasBroadOrder() }
        assertEquals("driver-5", BroadOrderRoutes.taken["o2"])
        assertEquals("o2", ServingManager.instance().state().currentOrder()?.orderNo())
        manager.receive("o3")
        // o3 is cached but already being served, so the recovery drops it without striving, and it
        // stays open.
        ServingManager.instance().state().update(ServingManager.Order("o3"))
        away(10)
        assertFalse(manager.hasBroadOrder() || window().isShowing)
        assertTrue("o3" in BroadOrderRoutes.open)
    }

    /** Broadcast orders come by push, each in a window on the page in front; one without an order number shows none. */
    @Test fun ordersArriveByPush() {
        for (no in listOf("p1", "p2")) {
            // The payload is JSON carrying order_no. Each push must show a window whose message
            // contains that number.
            DPushServer.push(MessageBus.Cmd.notify, """{"order_no":"$no"}""".toByteArray())
            assertTrue(window().isShowing && shadowOf(window()).message.contains(no))
        }
        val shown = ShadowDialog.getShownDialogs().size
        DPushServer.push(MessageBus.Cmd.notify, "{}".toByteArray())
        // A payload without order_no must not add to the count of dialogs shown.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        // Clears both the cache and the windows, so later tests do not see these orders.
        listOf("p1", "p2").forEach { manager.cache().remove(it); BroadOrderDismisser.dismiss(it) }
    }

    /** The cache time comes from the shipped remote config (1800 s). */
    @Test fun cacheExpiryFromConfig() {
        manager.receive("o4")
        // 1799 s is still valid and 1801 s is not, which places the cutoff at the 1800 s given in
        // the config.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1799))
        assertTrue(manager.cache().order()!!.isValid)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        assertFalse(manager.cache().order()!!.isValid)
        manager.cache().remove("o4")
    }

    /** The result board's texts come from the remote config; the notice is tracked. */
    @Test fun resultBoard() {
        // o3 is open on the backend, so the positive button's strive succeeds and the taken board
        // is toasted.
        manager.receive("o3")
        window().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { !manager.hasBroadOrder() }
        assertEquals("Order taken\nHead to the pick-up point", ShadowToast.getTextOfLatestToast())
        // o9 was never opened on the backend, and its strive ends with the passenger-cancelled
        // board.
        manager.receive("o9")
        window().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { !manager.hasBroadOrder() }
        assertEquals("Passenger cancelled\nThe order was cancelled by the passenger", ShadowToast.getTextOfLatestToast())
        // A result notice is tracked for each order, with striven 1 for o3 and 0 for o9.
        assertEquals(listOf("event tech_broadorder_result_notify {order_no=o3, striven=1}", "event tech_broadorder_result_notify {order_no=o9, striven=0}"),
            ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "broadorder" in it })
    }
}
