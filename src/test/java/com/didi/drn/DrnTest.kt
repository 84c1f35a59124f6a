package com.didi.drn

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.didi.drn.container.DRNActivity
import com.didi.drn.container.DRNContainer
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.CountDownTimer
import com.didi.sdk.business.api.ServiceLocator
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.Toggle
import com.draberio.bundle.manager.BundleManagerContext
import com.draberio.bundle.manager.BundleManagerContext.ContextProvider
import com.draberio.bundle.manager.core.BundleInfoStore
import com.facebook.drn.trace.DRNTrace
import com.facebook.react.common.LifecycleState
import com.peltelin.backend.BackendTest
import com.peltelin.backend.BundleRoutes
import com.peltelin.driver.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class DrnTest : BackendTest() {
    /**
     * setup drives the activity through create, start and resume before the test reads it.
     */
    private fun open(query: String) = Robolectric.buildActivity(DRNActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("drn://router/page?$query"))).setup()
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }
    /**
     * The content frame's first child holds the shown view as its own first child. Tests cast that
     * view to TextView for the retry view, or to ViewGroup for a rendered page.
     */
    private fun shown(page: DRNActivity) = (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)

    /** The DRN switch as a start reads it from storage: the first start saves it, a later one reads it. */
    private fun switchReadAtStart(on: Boolean) = DriverDRNApollo::class.java.getDeclaredField("enableDrn").apply { isAccessible = true }.setBoolean(null, on)

    /**
     * Resets the switch after each test, so every test starts with it off unless it sets it.
     */
    @After fun firstStart() = switchReadAtStart(false)

    /** A page runs its bundle's module on the engine, tracked and logged. */
    @Test fun pageRunsItsBundle() {
        switchReadAtStart(true)
        // Waits until the base bundle is in the store before opening the page that names it.
        awaitMain { BundleInfoStore.find("drn-base", "") != null }
        val controller = open("drnBundle=drn-base&drnPage=Home")
        val page = controller.get()
        awaitMain { page.getCurEngineState() == DRNInstanceState.RUNNING }
        assertTrue((shown(page) as ViewGroup).getChildAt(0).let { it as TextView }.text.startsWith("Home"))
        assertEquals("1.0.0", page.acquirePageInfo().getString("version"))
        val host = page.getReactHost()!!
        // The React host follows the activity: resumed here, and back to BEFORE_CREATE after
        // destroy.
        assertEquals(LifecycleState.RESUMED, host.lifecycleState)
        assertTrue(logs("Omega").any { it.startsWith("event pageView") && "module=Home" in it })
        assertTrue(logs("Omega").any { it.startsWith("event tech_performance_th") && "o_module=drn-base" in it && "o_name=FCP" in it })
        assertTrue("onRenderSuccess default impl..." in logs("DRN"))
        controller.pause().stop().destroy()
        assertEquals(LifecycleState.BEFORE_CREATE, host.lifecycleState)
        assertTrue(logs("Omega").any { it.startsWith("event drn_page_quit") })
    }

    /** A page without a bundle shows the retry view, reports the error, and retries on a tap. */
    @Test fun missingBundleShowsRetry() {
        switchReadAtStart(true)
        val page = open("drnPage=Nowhere").get()
        awaitMain { page.getCurEngineState() == DRNInstanceState.ERROR }
        assertEquals(DRNContainer.RN_CONTAINER_STATE_ERROR, page.getContainerState())
        // With no drnBundle in the query, the error carries code 1 and no undefined module name.
        assertTrue(logs("Omega").any { it.startsWith("error drn_load_error code=1") && "o_module=undefined" !in it })
        val retry = shown(page) as TextView
        assertEquals(page.getString(R.string.drn_load_failed), retry.text)
        // Clearing the log first means the reload line can only come from this tap.
        ShadowLog.clear()
        retry.performClick()
        assertTrue(logs("DRN").any { "reload" in it })
        // The retry still has no bundle, so the engine ends in ERROR again.
        awaitMain { page.getCurEngineState() == DRNInstanceState.ERROR }
    }

    /** The countdown finishes once when its time is up, never after a cancel, at once for no time. */
    @Test fun countdownFinishesOnce() {
        var finished = 0
        val timer = object : CountDownTimer(1000) { override fun onFinish() { finished++ } }.start()
        val looper = shadowOf(Looper.getMainLooper())
        // At 999 ms of a 1000 ms countdown nothing has fired. The next idle passes the deadline
        // and fires it once, even over five seconds.
        looper.idleFor(Duration.ofMillis(999))
        assertEquals(0, finished)
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(1, finished)
        // Restarting and cancelling at once leaves nothing pending, so the count stays at 1.
        timer.start().cancel()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1, finished)
        // A zero-length countdown finishes inside start, before any looper idle.
        object : CountDownTimer(0) { override fun onFinish() { finished++ } }.start()
        assertEquals(2, finished)
    }

    /** The start saves the DRN switch and answers toggle questions through the app's trace hook. */
    @Test fun drnSwitchAndToggleHooks() {
        // Storage holds the switch as on, while enable() gives false with the field reset by the
        // After hook.
        assertTrue(ServiceLocator.getInstance().getStorage("storage_drn_enable").getBoolean("key_storage_drn_enable", false))
        assertFalse(DriverDRNApollo.enable())
        assertEquals("{\"title\":\"Home\"}", DriverDRNApollo.getDrnPageConfig("Home"))
        assertEquals("", DriverDRNApollo.getDrnPageConfig("Other"))
        val trace = DRNTrace.getInstance()
        assertTrue(trace.getApolloStatus("hhdriver_drn_enable", false))
        assertEquals(120, trace.getApolloExperimentIntValue("switch_drn_init", "update_polling_interval", 0))
        // A missing experiment key falls back to the default passed in.
        assertEquals("x", trace.getApolloExperimentStringValue("switch_drn_init", "missing", "x"))
        val page = open("drnBundle=drn-base&drnPage=Home").get()
        // With the switch off, the page is already in ERROR right after setup, without any wait.
        assertEquals(DRNInstanceState.ERROR, page.getCurEngineState())
        assertEquals(page.getString(R.string.drn_load_failed), (shown(page) as TextView).text)
    }

    /** With the bundle manager's switch off (in a new process) a page still gets its load result at once. */
    @Test fun managerSwitchOffStillLoads() {
        // Puts an off toggle under the bundle manager's key in the toggles map.
        @Suppress("UNCHECKED_CAST")
        (Apollo::class.java.getDeclaredField("toggles").apply { isAccessible = true }.get(null) as MutableMap<String, Toggle>)["drn_bundle_manager_init"] = Apollo.getToggle("off")
        // With the stored app context cleared, init runs as in a new process and returns null.
        ContextProvider::class.java.getDeclaredField("appContext").apply { isAccessible = true }.set(null, null)
        assertNull(BundleManagerContext.init(RuntimeEnvironment.getApplication()))
        switchReadAtStart(true)
        // The backend serves bytes that are not a zip, which the page reports as load error code
        // 3.
        BundleRoutes.put("no-zip", "1.0.0", "not a zip".toByteArray())
        val page = open("drnBundle=no-zip").get()
        awaitMain { page.getCurEngineState() == DRNInstanceState.ERROR }
        assertTrue(logs("Omega").any { it.startsWith("error drn_load_error code=3") })
        BundleRoutes.bundles.remove("no-zip")
    }
}
