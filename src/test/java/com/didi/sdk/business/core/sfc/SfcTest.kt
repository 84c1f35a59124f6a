/*
 * Tests carpool features against the fake backend. These are the guide dialog, order invites, the
 * choose-order page, match lists with their area and county filters, the strive check, the
 * unavailable page, pre-travel events and the city picker. signIn signs in driver-s in city 3 and
 * reseeds three orders by oid. Their second, fourth and fifth arguments are what the match lists
 * filter on. home is lazy, so a test decides when MainActivity launches, either by a bare
 * reference or on first use.
 */
package com.didi.sdk.business.core.sfc

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.component.widgets.SFCGuideDialog
import com.didi.sdk.business.core.sfc.api.invite.InviteResultListener
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.chooseorder.viewmodel.SFCChooseOrderViewModel
import com.didi.sdk.business.core.sfc.home.viewmodel.SFCMatchOrderListViewModel
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.business.core.sfc.pre.util.SFCTravelBeforeOmegaUtil
import com.didi.sdk.business.core.sfc.selectcity.model.city.SFCCityAddress
import com.didi.sdk.business.core.sfc.selectcity.view.SFCSelectCityActivity
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.backend.Accounts
import com.peltelin.backend.BackendTest
import com.peltelin.backend.SfcRoutes
import com.peltelin.driver.MainActivity
import com.sdk.address.util.StatusBarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SfcTest : BackendTest() {
    /**
     * Lazy, so the activity is created after signIn has seeded the backend, on first use in each
     * test.
     */
    private val home by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Before fun signIn() {
        Accounts.tokens["tk-s"] = "driver-s"
        UserSession.getInstance().token = "tk-s"
        LocationProvider.getInstance().cityId = 3
        SfcRoutes.orders.clear()
        // o1 and o3 share type 1 and area a1 but differ in county (c1, c2). o2 has type 2 and area
        // a2.
        listOf(SfcRoutes.Order("o1", 1, "3", "a1", "c1", "Airport", "Mall"), SfcRoutes.Order("o2", 2, "3", "a2", "c1", "Park", "Port"),
            SfcRoutes.Order("o3", 1, "3", "a1", "c2", "Zoo", "Lake")).forEach { SfcRoutes.orders[it.oid] = it }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The guide sits below the status bar, not pushed off screen; "I know" closes it. */
    @Test fun guideDialog() {
        var known = 0
        // A bare reference launches the activity, so the guide has a host to show in.
        home
        SFCGuideDialog.show(object : SFCGuideDialog.OnOperateListener { override fun onClickIKnown() { known++ } })
        idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<SFCGuideDialog>().single()
        val root = dialog.requireView().findViewById<View>(com.didi.sdk.business.core.home.R.id.root_layout)
        // The top margin must equal the status-bar height, so the guide starts right below it.
        assertEquals(StatusBarUtils.getStatusBarHeight(home), (root.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertFalse(dialog.isCancelable)
        dialog.requireView().findViewById<View>(com.didi.sdk.business.core.home.R.id.confirm_button).performClick()
        idle()
        assertEquals(1, known)
        assertTrue(home.supportFragmentManager.fragments.none { it is SFCGuideDialog })
    }

    /** An open order is invited into a new travel and its detail page opened; a taken one errs, a page that does not open fails quietly. */
    @Test fun inviteAndJumpTravelDetail() {
        home
        val manager = ServiceLoader.load(OrderInviteManager::class.java).get()
        val seen = mutableListOf<String>()
        val registered = object : InviteResultListener {
            override fun onInviteFinish() { seen += "finish" }
            override fun onInviteError() { seen += "error" }
        }
        manager.registerInviteResultListener(registered)
        // o1 is open, so the invite finishes, the registered listener hears "finish" and the
        // detail page starts.
        manager.inviteAndJumpTravelDetail(InviteParam("o1"))
        awaitMain { seen.size == 1 }
        val jump = shadowOf(home).nextStartedActivity
        // The backend has set o1's travel id by now, and both it and the oid are passed as extras.
        assertEquals(listOf(SfcRoutes.orders["o1"]!!.travelId, "o1"),
            listOf(SFCTravelPreConstants.PARAMS_TRAVEL_ID, SFCTravelPreConstants.PARAMS_OID).map { jump.getStringExtra(it) })
        // After unregistering, the next error reaches only the call's own listener, so seen stays
        // at one entry.
        manager.unregisterInviteResultListener(registered)
        var own = 0
        // o1 is now in a travel, so the invite fails with the "already taken" toast and the
        // loading dialog is closed.
        manager.inviteAndJumpTravelDetail(InviteParam("o1"), object : InviteResultListener { override fun onInviteError() { own++ } })
        awaitMain { own == 1 }
        assertEquals(listOf("finish"), seen)
        assertEquals("the order is already taken", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // invited, but no page opens the travel's detail: the listener is told, no "ok" is shown as an error
        shadowOf(home.application).checkActivities(true)
        val toasts = ShadowToast.shownToastCount()
        manager.inviteAndJumpTravelDetail(InviteParam("o3"), object : InviteResultListener { override fun onInviteError() { own++ } })
        awaitMain { own == 2 }
        // The failed jump calls onInviteError without showing any toast.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    /** A travel's choose-order page (its open orders) and its pre-cancel info. */
    @Test fun chooseOrderPageAndPreCancelInfo() {
        // o2 is put into travel t9. The page for t9 lists the orders still open, o1 and o3, and
        // its pre-cancel info counts 1 order.
        SfcRoutes.orders["o2"]!!.travelId = "t9"
        val vm = ViewModelProvider(home).get(SFCChooseOrderViewModel::class.java)
        vm.requestChooseOrderPage("t9")
        // The loading dialog shows as soon as the request is made and is hidden once loadingState
        // turns false.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        awaitMain { vm.loadingState.value == false }
        assertEquals(listOf("o1", "o3"), vm.chooseOrderPageData.value!!.orderList!!.map { it.oid })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        vm.requestPreCancelTravelInfo("t9")
        awaitMain { vm.preCancelTravelInfo.value != null }
        assertEquals(1, vm.preCancelTravelInfo.value!!.orderCount)
        // an unknown travel clears both and shows the server's message
        vm.requestChooseOrderPage("t0")
        vm.requestPreCancelTravelInfo("t0")
        awaitMain { vm.chooseOrderPageData.value == null && vm.preCancelTravelInfo.value == null }
        assertEquals("no such travel", ShadowToast.getTextOfLatestToast())
    }

    /** Match lists by type and filter, the area and county filters; signed out, a toast. */
    @Test fun matchOrderListAndFilters() {
        // Areas and counties are keyed by city id, matching city 3 set in signIn.
        SfcRoutes.areas["3"] = listOf(mapOf("id" to "a1", "name" to "Airport"))
        SfcRoutes.counties["3"] = listOf(mapOf("id" to "c2", "name" to "Lakeside"))
        val vm = ViewModelProvider(home).get(SFCMatchOrderListViewModel::class.java)
        vm.requestBusinessAreas()
        vm.requestDestCounties()
        vm.requestOrderList(1, "c2")
        vm.requestBusinessOrderList(2, "a2")
        // orderListLiveData maps each list type to its orders, so this waits until both requests
        // have answered.
        awaitMain { vm.destCountyLiveData.value != null && vm.businessAreaLiveData.value != null && vm.orderListLiveData.value!!.size == 2 }
        assertEquals(listOf("Airport", "Lakeside"), listOf(vm.businessAreaLiveData, vm.destCountyLiveData).map { it.value!!.single().name })
        // Type 1 filtered by county c2 keeps only o3, because o1 is in c1. Type 2 filtered by area
        // a2 keeps o2.
        assertEquals(mapOf(1 to listOf("o3"), 2 to listOf("o2")), vm.orderListLiveData.value!!.mapValues { e -> e.value.map { it.oid } })
        // Signed out, the request shows "please sign in". A count of 1 means no earlier toast in
        // this test.
        UserSession.getInstance().token = null
        vm.requestOrderList(1)
        awaitMain { ShadowToast.shownToastCount() == 1 }
        assertEquals("please sign in", ShadowToast.getTextOfLatestToast())
    }

    /** An open order may be striven for; once in a travel it may not. */
    @Test fun striveOrderCheck() {
        val vm = ViewModelProvider(home).get(SFCMatchOrderListViewModel::class.java)
        val answers = mutableListOf<Boolean>()
        // o1 is open, so the answer is true. Once it has a travel id, the answer is false, with
        // the "already taken" toast and the loading dialog hidden.
        vm.checkStriveOrder("o1") { answers += it }
        awaitMain { answers.size == 1 }
        SfcRoutes.orders["o1"]!!.travelId = "t1"
        vm.checkStriveOrder("o1") { answers += it }
        awaitMain { answers.size == 2 }
        assertEquals(listOf(true, false), answers)
        assertEquals("the order is already taken", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Where carpool is not open, the home shows why; the page follows the title bar height. */
    @Test fun unavailablePage() {
        // The reason is keyed by city id, and the page is the fragment tagged "sfc_unavailable".
        SfcRoutes.unavailable["3"] = "Carpool is not open in this city"
        val page = { home.supportFragmentManager.findFragmentByTag("sfc_unavailable") }
        awaitMain { page()?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        val view = page()!!.requireView()
        assertEquals("Carpool is not open in this city", view.findViewById<TextView>(R.id.title).text)
        assertEquals(View.GONE, view.findViewById<View>(R.id.extra).visibility)
        // The content's top margin follows the title-bar height while the page is attached: 96
        // gives 96.
        HomeContainerManager.getInstance().titleBarHeight = 96
        val margin = { (view.findViewById<View>(R.id.content_view).layoutParams as ViewGroup.MarginLayoutParams).topMargin }
        assertEquals(96, margin())
        // Once the page is removed, setting the height to 0 no longer changes the margin, which
        // stays 96.
        home.supportFragmentManager.beginTransaction().remove(page()!!).commitNow()
        HomeContainerManager.getInstance().titleBarHeight = 0
        assertEquals(96, margin())
        // Resets the shared state so later tests start without the unavailable page.
        SfcRoutes.unavailable.clear()
        HomeContainerManager.getInstance().liveData.value = null
    }

    /** Pre-travel events with their attributes; a missing result code is sent as -1. */
    @Test fun preTravelEvents() {
        // A null travel id is logged as "null", while a null code in trackBeginTravel is sent as
        // -1.
        SFCTravelBeforeOmegaUtil.hh_sfc_trip_step_ck(SFCTravelBeforeOmegaUtil.PAGE_TYPE_SFC_TRAVEL_DETAIL, "o1", null)
        SFCTravelBeforeOmegaUtil.kf_wait_moreOperate_ck("p", "o1", "t1")
        SFCTravelBeforeOmegaUtil.trackBeginTravel("t1", null)
        assertEquals(listOf("event hh_sfc_trip_step_ck {page=sfc_travel_detail, order_id=o1, travel_id=null}",
            "event hh_pickup_more_bt_ck {page=p, order_id=o1, travel_id=t1}",
            "event hh_tech_sfc_begin_travel_result_ck {travel_id=t1, code=-1}"), ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "event hh_" in it })
    }

    /** The picker lists the server's cities under their titles; a tapped city returns to the caller. */
    @Test fun cityPickerReturnsCity() {
        SfcRoutes.cityGroups.clear()
        // One group with one city gives two adapter items: the title row and the city row.
        SfcRoutes.cityGroups += mapOf("title" to "B", "cities" to listOf(mapOf("city_id" to 1, "name" to "Beijing")))
        var chosen: SFCCityAddress? = null
        // The picker is started for a result. The test builds it from the recorded intent, because
        // Robolectric does not launch it.
        SFCSelectCityActivity.start(home) { chosen = it }
        val started = shadowOf(home).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(SFCSelectCityActivity::class.java, started).setup().get()
        val list = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        awaitMain { list.adapter!!.itemCount == 2 }
        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // needs.
        list.measure(0, 0)
        list.layout(0, 0, 400, 800)
        assertEquals("B", (list.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        // The result is handed back to home by hand, which is what invokes the callback with the
        // city.
        shadowOf(home).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(listOf(1, "Beijing"), listOf(chosen?.cityId, chosen?.name))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    }
}
