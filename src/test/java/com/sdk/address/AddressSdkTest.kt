/*
 * Covers the address SDK's widgets and utilities on top of MainActivity. It tests the empty/error
 * view, the search box's accessible clear button and the departure countdown. It also tests the
 * AddressUtils helpers for cities, POIs, route pairs, the keyboard, click throttling and units,
 * along with network-error checks, map settings, status-bar styles, thread pools and the voice
 * assistant. Tracking events are read back from the log through omega(), and timed behavior
 * advances the paused main looper's clock with idle.
 */
package com.sdk.address

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.speech.SpeechRecognizer
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import com.peltelin.driver.MainActivity
import com.sdk.address.address.confirm.departure.CountDownTimerListener
import com.sdk.address.address.confirm.departure.DepartureCountDownTimer
import com.sdk.address.util.*
import com.sdk.address.widget.EmptyViewItem
import com.sdk.address.widget.SearchEditText
import com.sdk.address.widget.empty.EmptyView
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.PoiSelectPointPair
import com.sdk.poibase.WayPointDataPair
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.city.RpcCity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSpeechRecognizer
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddressSdkTest {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Keeps only the log lines of the address-add events, which the empty-view test checks for
     * order and parameters.
     */
    private fun omega() = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "map_address_add" in it }

    @Test fun emptyViewShowsErrorAndRoutesClicks() {
        val view = EmptyView<RpcPoi>(activity)
        val told = mutableListOf<Any?>()
        view.setEmptyClickListener { told += "retry" }
        view.setEmptyAddressListener(object : EmptyView.EmptyAddressListener<RpcPoi> {
            override fun onAddressSelected(address: RpcPoi) { told += address }
            override fun onAddAddressClick() { told += "add" }
        })
        view.showError("No result")
        val title = view.findViewById<TextView>(R.id.text_error_title)
        assertTrue(title.text.toString() == "No result" && title.visibility == View.VISIBLE)
        // The first click on the error layout reports retry; after setEnsbleErrorViewClick(false),
        // the second click reports nothing.
        view.findViewById<View>(R.id.layout_error).run { performClick(); view.setEnsbleErrorViewClick(false); performClick() }
        val home = RpcPoi()
        // On an item click, an item with an address reports that address, and the one with a null
        // address reports through the retry listener instead.
        view.setItems(arrayListOf(EmptyViewItem(1, "Home", home), EmptyViewItem(2, "Retry", null), EmptyViewItem(3, "Work", home)))
        val list = view.findViewById<ListView>(R.id.list_error)
        (0..2).forEach { list.performItemClick(null, it, it.toLong()) }
        // The page, section and source given here are expected on both the show event and the
        // click event that follow.
        view.showAddAddress("p1", "s1", 4)
        view.findViewById<View>(R.id.report_add_new_title).performClick()
        assertEquals(listOf("retry", home, "retry", home, "add"), told)
        // Compares only the two letters after "add_" in each event name, which fixes the order:
        // show first, then click.
        assertEquals(listOf("sw", "ck"), omega().map { it.substringAfter("add_").take(2) })
        assertTrue(omega().all { "page_id=p1" in it && "section_id=s1" in it && "source=4" in it && "type=2" in it })
    }

    @Test fun searchBoxClearButtonIsAnAccessibleNode() {
        val box = SearchEditText(activity, null)
        activity.setContentView(box)
        box.setText("Airport")
        // Lays the box out at 600 by 100 so that the clear button's bounds are fixed numbers.
        box.layout(0, 0, 600, 100)
        val provider = box.accessibilityNodeProvider
        // The node under virtual id 100899 is the one this test treats as the clear button.
        val node = provider.createAccessibilityNodeInfo(100899)!!
        val bounds = Rect().also { node.getBoundsInParent(it) }
        assertEquals("Clear search text", node.contentDescription)
        // The expected bounds run from 20 px left of the right padding to the right edge at full
        // height; with paddingRight 30, for example, that is Rect(550, 0, 600, 100).
        assertEquals(Rect(600 - box.paddingRight - 20, 0, 600, 100), bounds)
        // Clicking the node clears the text, after which the same node reports empty bounds.
        assertTrue(provider.performAction(100899, AccessibilityNodeInfo.ACTION_CLICK, null))
        assertEquals("", box.text.toString())
        assertTrue(Rect().also { provider.createAccessibilityNodeInfo(100899)!!.getBoundsInParent(it) }.isEmpty)
    }

    @Test fun departureCountdownFinishesAndRestarts() {
        val told = mutableListOf<String>()
        val timer = DepartureCountDownTimer().apply {
            mCountDownTimerListener = object : CountDownTimerListener {
                override fun setResetButtonText(text: String) { told += text }
                override fun onReset() { told += "reset" }
                override fun onFinish() { told += "finish" }
            }
        }
        // A second start while the timer is running is ignored, so "ignored" never reaches the
        // listener; 5.1 s is long enough for finish.
        timer.start("Go"); timer.start("ignored"); idle(5100)
        // stop reports reset, and no finish follows even after 6 s.
        timer.start("Go2"); timer.stop(); idle(6000)
        // After a stop, the timer starts again and runs through to finish.
        timer.start("Go3"); idle(5100)
        assertEquals(listOf("Go", "finish", "Go2", "reset", "Go3", "finish"), told)
    }

    @Test fun citiesAndPois() {
        // Expected results: "北京市" becomes "北京", "北市" is kept whole, and null gives an empty
        // string.
        assertEquals(listOf("北京", "北市", ""), listOf("北京市", "北市", null).map { AddressUtils.trimCityName(activity, it) })
        val city = RpcCity().apply { cityId = 1; name = "北京市"; lat = 39.5f; group = "B" }
        val info = AddressUtils.cityToPoiInfo(city, activity)
        // 39.5f converts exactly to the Double 39.5, so the list comparison holds.
        assertEquals(listOf("北京", 1, 39.5), listOf(info.city_name, info.city_id, info.lat))
        assertTrue(AddressUtils.isSameCity(AddressUtils.poiInfoToCity(info), RpcCity().apply { cityId = 1; name = "北京" }))
        // A city compared against null is not the same city, while null against null is.
        assertFalse(AddressUtils.isSameCity(city, null) || !AddressUtils.isSameCity(null, null))
        // A base info with no city fields set converts to null.
        assertNull(AddressUtils.poiInfoToCity(RpcPoiBaseInfo()))
        // The result is false while every city has a group, and true once a city without a group
        // is in the list.
        assertEquals(listOf(false, true), listOf(city, RpcCity()).map { AddressUtils.hasUngroupedCity(arrayListOf(city, it)) })
    }

    @Test fun routePairsAndConfirmPage() {
        val from = PoiSelectPointPair(RpcPoi()).apply { addressType = 1 }
        val to = PoiSelectPointPair(null).apply { addressType = 2 }
        // The null entry is skipped, and the destination pair does not count while its rpcPoi is
        // null.
        val pairs = arrayListOf(null, to, from)
        assertFalse(AddressUtils.hasDestinationPair(pairs))
        to.rpcPoi = RpcPoi()
        assertTrue(AddressUtils.hasDestinationPair(pairs) && AddressUtils.getDeparturePair(pairs) === from)
        val p = PoiSelectParam().apply { confirmEntrancePage = "home" }
        // By entranceDepartureConfirmPageType: 0 gives the caller's confirmEntrancePage, and 1 to
        // 4 give the fixed page names in this order.
        assertEquals(listOf("home", "startdestination", "checkpage", "orderblock", "airportpage"),
            (0..4).map { p.entranceDepartureConfirmPageType = it; AddressUtils.getConfirmPage(p) })
        val wp = WayPointDataPair().apply { addressType = 2; rpcPoi = RpcPoi(RpcPoiBaseInfo().apply { lat = 1.0; lng = 2.0 }) }
        // The null way point is skipped; the one pair prints between dash markers with its type
        // and lat,lng.
        assertEquals("--------WayPointDataPair{addressType=2, poi=1.0,2.0}--------", AddressUtils.wayPointsToString(arrayListOf(wp, null)))
        // A null list gives an empty string rather than the markers.
        assertEquals("", AddressUtils.wayPointsToString(null))
    }

    @Test fun uiHelpers() {
        val edit = EditText(activity).also { activity.setContentView(it) }
        val imm = shadowOf(activity.getSystemService(InputMethodManager::class.java))
        AddressUtils.showKeyboard(activity, edit)
        assertTrue(imm.isSoftInputVisible && edit.hasFocus())
        AddressUtils.hideKeyboard(activity, edit)
        assertFalse(imm.isSoftInputVisible)
        // After 2 s the first call is not a fast click and the immediate second one is; 1001 ms
        // later a call is not fast again.
        idle(2000)
        assertEquals(listOf(false, true), listOf(AddressUtils.isFastClick(), AddressUtils.isFastClick()))
        idle(1001)
        assertFalse(AddressUtils.isFastClick())
        // With a density of 1 here, 28 dp is 28 px, and 10.9 px gives 10 dp, rounded down rather
        // than to the nearest.
        assertEquals(listOf(28, 10), listOf(AddressUtils.dp2px(activity, 28f), AddressUtils.px2dp(activity, 10.9f)))
        // False both for this screen and for a null context.
        assertFalse(AddressUtils.isLargeScreen(activity) || AddressUtils.isLargeScreen(null))
        assertTrue(AddressUtils.isScreenOn(activity))
        shadowOf(activity.getSystemService(PowerManager::class.java)).turnScreenOn(false)
        assertFalse(AddressUtils.isScreenOn(activity))
    }

    @Test fun networkErrors() {
        val cases = listOf(ConnectException(), IOException(SocketTimeoutException()), RuntimeException(IOException("x")), null)
        // Of these cases, isNetworkException accepts only the direct ConnectException; a wrapped
        // cause and null are rejected.
        assertEquals(listOf(true, false, false, false), cases.map(AddressUtils::isNetworkException))
        // isNetworkError accepts only the IOException whose cause is a SocketTimeoutException.
        assertEquals(listOf(false, true, false, false), cases.map(NetworkErrorUtils::isNetworkError))
    }

    @Test fun mapTogglesComeFromTheSettings() {
        assertEquals(17f, MapApolloConfig.getBestViewZoomLevel())
        assertEquals(listOf(5, 4), listOf(MapApolloConfig.getSugFailCount(), MapApolloConfig.getCitySavedCount()))
        assertTrue(MapApolloConfig.isNewDropoffConfirm())
    }

    @Test fun statusBarStyles() {
        val decor = activity.window.decorView
        StatusBarUtils.setLightStatusBar(activity)
        // 0x2400 is the light-status-bar flag (0x2000) plus the layout-fullscreen flag (0x400), so
        // both are expected to be set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, decor.systemUiVisibility and 0x2400)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
        // Passing true clears the light-status-bar flag.
        StatusBarUtils.applyStatusBarStyle(activity, true)
        assertEquals(0, decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        StatusBarUtils.setWhiteStatusBar(activity)
        // The white bar sets the light flag again, so the icons stay dark against the white bar.
        assertTrue(activity.window.statusBarColor == Color.WHITE && decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(StatusBarUtils.getStatusBarHeight(activity) > 0)
    }

    @Test fun poolsRunTasks() {
        val order = CopyOnWriteArrayList<Int>()
        // Six countdowns, one for each of the five fixed-pool tasks and one for the cached-pool
        // task.
        val done = CountDownLatch(6)
        repeat(5) { i -> ThreadPoolUtils.executeOnFixedPool { order += i; done.countDown() } }
        ThreadPoolUtils.executeOnCachedPool { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // The assertion expects the fixed pool to run its tasks in the order they were submitted.
        assertEquals((0..4).toList(), order)
    }

    @Test fun voiceAssistantDeliversRecognisedText() {
        val va = VoiceAssistant(activity, "dest")
        val told = mutableListOf<String>()
        va.setStartListener { told += "start" }
        va.setTextListener { told += it }
        val parent = FrameLayout(activity)
        va.attachView(parent)
        // The first child attached to parent is the button that starts listening.
        parent.getChildAt(0).performClick()
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnReadyForSpeech(Bundle())
        // Of the recognition candidates, only the first, "Airport T3", reaches the text listener.
        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Airport T3", "Airport")) })
        assertEquals(listOf("start", "Airport T3"), told)
        // release removes the view it attached from parent.
        va.release()
        assertEquals(0, parent.childCount)
    }
}
