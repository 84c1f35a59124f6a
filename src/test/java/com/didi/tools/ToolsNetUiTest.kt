/*
 * Robolectric tests cover the tooling wired into the driver app: JVMTI settings and logging, the
 * launch report, offline package polling, server-driven home bars and network change listeners.
 * Most checks read ShadowLog through logs(), which takes the messages of one tag and keeps those
 * containing a substring, so reports are checked as text fragments. Several tests build
 * MainActivity and then run idle() so that posted main-thread work has finished before the logs
 * are read. Singletons such as SessionRegistry, PerformanceSwitches, PkgRoutes and Teemo keep
 * state between steps, so tests set up or restore what their later steps depend on.
 */
package com.didi.tools

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.didi.tools.jvmti.support.JvmtiConfig
import com.didi.tools.jvmti.support.Logger2
import com.didi.tools.performance.PerformanceFacade
import com.didi.tools.performance.launch.LaunchTracker
import com.didi.tools.performance.launch.SessionRegistry
import com.didi.tools.performance.switches.PerformanceSwitches
import com.didichuxing.pkg.download.core.PkgDownload
import com.didichuxing.ui.core.action.BottomBarAction
import com.didichuxing.ui.core.action.ComponentAction
import com.didiglobal.teemo.Teemo
import com.peltelin.backend.BackendTest
import com.peltelin.backend.PkgRoutes
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.ui.BarView
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ToolsNetUiTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only message text is kept, so assertions can match a key=value pair anywhere inside one
     * report line.
     */
    private fun logs(tag: String, has: String) = ShadowLog.getLogsForTag(tag).map { it.msg }.filter { has in it }
    /**
     * Runs the tasks already due on the paused main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The start keeps the coverage toggle in the settings store and logs its verdict; the store and logger rules. */
    @Test fun jvmtiSettingsAndLog() {
        val config = JvmtiConfig.getInstance(app)
        // These values were written at app start: toggle on, interval 300 and the two enabled
        // functions launch and order.
        assertTrue(config.getBoolean(JvmtiConfig.ENABLE_JVMTI, false))
        assertEquals(300L, config.getLong(JvmtiConfig.KEY_COVERAGE_INTERVAL, 0))
        assertEquals(setOf("launch", "order"), config.getStringSet(JvmtiConfig.KEY_ENABLE_FUNCTIONS, null))
        assertFalse(config.contains(JvmtiConfig.KEY_DISABLE_PHONE_MODEL)) // an empty value removes the key
        // Exactly one verdict line appears under tag jvmti, with the [coverage] prefix and the
        // device model.
        assertEquals(1, logs("jvmti", "[coverage] coverage on for robolectric 1.0").size)
        Logger2.getInstance().verbose("T", "quiet")
        Logger2.getInstance().error("T", "boom", IllegalStateException("bad"))
        assertTrue(logs("T", "quiet").isEmpty()) // below DEBUG: not in logcat, still forwarded
        assertEquals(1, logs("jvmti", "[coverage] quiet").size)
        // Errors are forwarded with "error:" followed by the throwable's toString.
        assertTrue(logs("jvmti", "[coverage] boom error:java.lang.IllegalStateException: bad").isNotEmpty())
        config.clear()
        // After clear() every key is gone, so the caller's default, here 7, comes back.
        assertEquals(7, config.getInt(JvmtiConfig.KEY_COVERAGE_INTERVAL, 7))
    }

    /** The first page ends the launch: one report with stages, extras and the splash page; switch off, no splash. */
    @Test fun launchReportAndSplash() {
        // setup() takes the activity from create through resume, the point at which a single
        // launch report is expected.
        val page = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val report = logs("Omega", "event tech_dagger_launch").single()
        // Stage and page values vary from run to run, so only prefixes such as "app_created=" and
        // "splash:MainActivity=" are matched.
        listOf("launchMode=1", "launchModeName=launch启动", "main_page_name=MainActivity", "stages={app_create=0, app_created=",
            "extras={model=robolectric}", "pages={splash:MainActivity=").forEach { assertTrue(it, it in report) }
        val splash = SessionRegistry.sessions["splash"]!!
        // Recreating the page must neither send a second report nor replace the splash session,
        // which is compared by identity.
        page.recreate()
        idle()
        assertEquals(1, logs("Omega", "event tech_dagger_launch").size)
        assertTrue(splash === SessionRegistry.sessions["splash"]) // the first record stays
        // Clearing the log lets single() below see only the report of the link launch.
        ShadowLog.clear()
        PerformanceSwitches.enableSplash = false
        PerformanceFacade.putLaunchTime(LaunchTracker.STAGE_APP_CREATE, 0) // a new launch, from a link
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("driver://home"))).setup()
        idle()
        // The switch is turned back on before the assertions, so a failing check cannot leave
        // splash off for later tests.
        PerformanceSwitches.enableSplash = true
        val pulled = logs("Omega", "event tech_dagger_launch").single()
        assertTrue(pulled, "launchModeName=拉端启动" in pulled && "pages={}" in pulled)
        assertTrue(SessionRegistry.sessions.isEmpty())
    }

    /** A poll installs a changed package, skips a known one, keeps the old one when the new zip is bad; all tracked. */
    @Test fun offlinePackagesPolledAndTracked() {
        // Builds an in-memory zip with one index.html holding "hi"; use() closes the stream so the
        // zip is complete before toByteArray.
        val zip = ByteArrayOutputStream().also { ZipOutputStream(it).use { z -> z.putNextEntry(ZipEntry("index.html")); z.write("hi".toByteArray()) } }
        PkgRoutes.pkgs["home"] = PkgRoutes.Pkg("1.0.0", "h5", zip.toByteArray())
        // Polling twice with the same version means the second poll must skip, hence exactly one
        // DOWNLOAD success below.
        PkgDownload.checkUpdate()
        PkgDownload.checkUpdate()
        val dir = File(app.cacheDir, "pkgdownload")
        assertEquals("hi", File(dir, "home/index.html").readText())
        val engine = logs("Omega", "event tech_engine_th")
        assertTrue(engine.any { "o_name=FETCH_CONFIG" in it && "o_status=success" in it && "o_xenv=release" in it })
        assertEquals(1, engine.count { "o_name=DOWNLOAD" in it && "o_status=success" in it && "o_pkgtype=h5" in it &&
            "o_module=home" in it && "o_module_version=1.0.0" in it && "o_framework=Offline" in it })
        // The version is raised but the bytes are not a zip, so the install must fail and leave
        // the 1.0.0 files and config in place.
        PkgRoutes.pkgs["home"] = PkgRoutes.Pkg("1.0.1", "h5", "not a zip".toByteArray())
        PkgDownload.checkUpdate()
        // single() requires exactly one failed event in the whole log.
        assertTrue(logs("Omega", "o_status=fail").single().contains("o_error_code=-79971"))
        assertEquals("hi", File(dir, "home/index.html").readText())
        // offline_pkg.conf still records the kept version as home=1.0.0.
        assertTrue("home=1.0.0" in File(dir, "offline_pkg.conf").readText())
    }

    /** The server's bars reach the home page through its UI handler; a tap gives the click id; no JSON hides a bar. */
    @Test fun serverDrivenBars() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = home.findViewById<BarView>(R.id.navigation_bar)
        val bottom = home.findViewById<BarView>(R.id.bottom_bar)
        // The wait ends once the server's bottom bar has two children.
        awaitMain { bottom.childCount == 2 }
        assertEquals("Home", (nav.getChildAt(0) as TextView).text)
        (nav.getChildAt(1) as Button).performClick()
        assertTrue(logs("Omega", "event home_ui_click {click_id=messages}").isNotEmpty())
        home.getUIHandler()!!.updateUI(ComponentAction(JSONObject("{\"title\":\"x\"}"))) // for no bar
        // A BottomBarAction with null JSON hides the bottom bar, while the nav bar keeps its two
        // children.
        home.getUIHandler()!!.updateUI(BottomBarAction(null))
        assertEquals(View.GONE, bottom.visibility)
        assertEquals(2, nav.childCount)
    }

    /** Network changes reach every listener until removed; type, carrier and VPN are read from the system. */
    @Test fun netChangesReachListeners() {
        // Reflection swaps the private inited flag for a new AtomicBoolean set to false; otherwise
        // the init below would find the flag already set.
        Teemo::class.java.getDeclaredField("inited").apply { isAccessible = true }.set(Teemo, java.util.concurrent.atomic.AtomicBoolean())
        Teemo.init(app) // this test's app is a new process for it
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // activeNetwork!! expects the shadow to report a default active network.
        val net = app.getSystemService(ConnectivityManager::class.java).activeNetwork!!
        // Builds capabilities with one transport, stores them for the network and calls every
        // registered callback, which simulates a system change.
        fun change(transport: Int) = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(transport)
            cm.setNetworkCapabilities(net, it)
            cm.networkCallbacks.forEach { cb -> cb.onCapabilitiesChanged(net, it) }
        }
        val first = mutableListOf<Teemo.NetEvent>()
        val second = mutableListOf<Teemo.NetEvent>()
        val l2 = object : Teemo.NetListener { override fun onChange(state: Teemo.NetEvent) { second += state } }
        Teemo.addNetListener(object : Teemo.NetListener { override fun onChange(state: Teemo.NetEvent) { first += state } })
        Teemo.addNetListener(l2)
        change(NetworkCapabilities.TRANSPORT_WIFI)
        // The starting type is CELLULAR, so the first change to WIFI yields "CELLULAR>WIFI".
        assertEquals("CELLULAR>WIFI", second.single().let { "${it.oldType}>${it.newType}" })
        // With no VPN transport, vpn() returns "0".
        assertEquals("WIFI" to "0", Teemo.netType() to Teemo.vpn())
        Teemo.removeListener(l2)
        // The phone-state permission, the LTE data type and the operator name let the next
        // cellular change read as "4G" with carrier "Carrier".
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply { setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE); setNetworkOperatorName("Carrier") }
        change(NetworkCapabilities.TRANSPORT_CELLULAR)
        change(NetworkCapabilities.TRANSPORT_CELLULAR) // no change: no event
        // The carrier is appended only when it is non-empty; the second listener was removed, so
        // it stays at one event.
        assertEquals(listOf("CELLULAR>WIFI", "WIFI>4G Carrier"), first.map { "${it.oldType}>${it.newType}" + if (it.newCarrier.isEmpty()) "" else " ${it.newCarrier}" })
        assertEquals(1, second.size)
    }
}
