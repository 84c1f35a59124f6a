/*
 * Robolectric tests cover the passport login flow against the fake LoginRoutes backend. The
 * @Before step registers two drivers keyed by phone: the first with two verify types, an ID card
 * number and sub-company c2, the second with SMS only. selectVerifyType adds
 * SelectVerifyTypeFragment to MainActivity and taps a type. It then checks the session token, the
 * driver info and that home requests use the signed-in driver's city. passportRequests calls
 * LoginRelativeBiz directly, and reply() turns its callback API into a blocking call by waiting
 * until either callback has stored a response.
 */
package com.didi.unifylogin

import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.unifylogin.view.SelectVerifyTypeFragment
import com.peltelin.backend.Accounts
import com.peltelin.backend.BackendTest
import com.peltelin.backend.LoginRoutes
import com.peltelin.backend.OrderBoomRoutes
import com.peltelin.backend.SfcRoutes
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest : BackendTest() {
    @Before fun driver() {
        // pid, phone and city (31 here) are checked later; linkedMapOf keeps insertion order, so
        // "SMS code" is listed before "ID card".
        LoginRoutes.drivers["13800000001"] = LoginRoutes.Driver("p1", "13800000001", "suv", "31",
            linkedMapOf(1 to "SMS code", 3 to "ID card"), idCardNo = "110101", subCompanies = setOf("c2"))
        LoginRoutes.drivers["13800000002"] = LoginRoutes.Driver("p2", "13800000002", "suv", "5", linkedMapOf(1 to "SMS code"))
    }

    /** The step lists the account's verify types; the chosen one signs the driver in, and the home asks for the driver's city. */
    @Test fun selectVerifyType() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val step = SelectVerifyTypeFragment.newInstance("13800000001")
        // commitNow attaches the fragment at once, so requireView works on the next line.
        home.supportFragmentManager.beginTransaction().add(R.id.main_container, step).commitNow()
        val types = step.requireView() as LinearLayout
        // There is one button per verify type, in map order, so index 1 is "ID card".
        awaitMain { types.childCount == 2 }
        assertEquals("ID card", (types.getChildAt(1) as Button).text)
        types.getChildAt(1).performClick()
        // The fragment removes itself after sign-in; waiting for that makes the reads below see
        // the new session.
        awaitMain { !step.isAdded }
        // Accounts.tokens maps each issued token back to its pid.
        assertEquals("p1", Accounts.tokens[UserSession.getInstance().token])
        assertEquals(listOf("p1", "13800000001", "31"), DriverInfoService.getInstance().run { listOf(pid(), phone(), registeredCity()) })
        // Each city gets its own message, so the home's empty message shows which city it asked
        // for.
        SfcRoutes.unavailable.putAll(mapOf("31" to "No carpool in 31", "5" to "No carpool in 5"))
        OrderBoomRoutes.charts.putAll(mapOf("31" to emptyMap(), "5" to emptyMap()))
        val vm = ViewModelProvider(home).get(OrderBoomViewModel::class.java)
        val charts = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner; every value posted is collected.
        vm.privilegeCharData.observeForever { charts += it }
        // Refreshes the home, waits for the city's message, then requests a chart and takes
        // exactly one non-null value from the list.
        fun homeAsksFor(city: String) {
            HomeContainerManager.getInstance().refresh()
            awaitMain { HomeContainerManager.getInstance().liveData.value?.emptyInfo?.message == "No carpool in $city" }
            vm.requestPrivilegeChart()
            awaitMain { charts.isNotEmpty() }
            assertNotNull(charts.removeAt(0))
        }
        homeAsksFor("31")
        // Signing in as the second driver must switch the same home and view model over to city 5.
        val next = SelectVerifyTypeFragment.newInstance("13800000002")
        home.supportFragmentManager.beginTransaction().add(R.id.main_container, next).commitNow()
        awaitMain { (next.requireView() as LinearLayout).childCount == 1 }
        (next.requireView() as LinearLayout).getChildAt(0).performClick()
        awaitMain { !next.isAdded }
        homeAsksFor("5")

        // a phone with no account: the service's message is shown, nothing listed
        val unknown = SelectVerifyTypeFragment.newInstance("13900000000")
        home.supportFragmentManager.beginTransaction().add(R.id.main_container, unknown).commitNow()
        // For a phone with no account, the service's error text appears as a toast.
        awaitMain { ShadowToast.getTextOfLatestToast() == "no account for this phone" }
        assertEquals(0, (unknown.requireView() as LinearLayout).childCount)
    }

    /** Login by ticket (spent once), ID-card status and ticket change for the session. */
    @Test fun passportRequests() {
        val biz = LoginRelativeBiz()
        LoginRoutes.tickets["t1"] = "13800000001"
        // Ticket t1 maps to the first driver's phone, so logging in with it returns uid p1.
        val login = reply<LoginResponse> { biz.doLoginByTicket("t1", null, it) } as LoginResponse
        assertEquals("p1", login.data?.uid)
        // Reusing the spent ticket fails with errno 40001.
        assertEquals(40001, reply<LoginResponse> { biz.doLoginByTicket("t1", null, it) }.errno)

        UserSession.getInstance().token = login.data?.token
        // Status 1 is returned for the first driver, who has an ID card number.
        assertEquals(1, (reply<NCheckIdStatusResponse> { biz.doCheckIdCardStatus(login.data!!.token!!, it) } as NCheckIdStatusResponse).data?.status)
        // Changing to sub-company c2 issues a new ticket that maps to the same phone; c9 is not in
        // the driver's set and gives 40004.
        val change = reply<ChildCompanyResponse> { biz.dChangeTicket("c2", 1, it) } as ChildCompanyResponse
        assertEquals("13800000001", LoginRoutes.tickets[change.data?.ticket])
        assertEquals(40004, reply<ChildCompanyResponse> { biz.dChangeTicket("c9", 1, it) }.errno)
        UserSession.getInstance().token = null
        // With the token cleared, the same change is refused with errno 101.
        assertEquals(101, reply<ChildCompanyResponse> { biz.dChangeTicket("c2", 1, it) }.errno)
    }

    /**
     * reified T lets the object expression implement NetRequestCallback<T>; the return type is
     * BaseNetResponse, so callers cast when they need data.
     */
    private inline fun <reified T : BaseNetResponse> reply(send: (NetRequestCallback<T>) -> Unit): BaseNetResponse {
        var got: BaseNetResponse? = null
        send(object : NetRequestCallback<T> {
            override fun onReceiveResponse(id: String?, result: T?) { got = result }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { got = response }
        })
        // Either a result or an error response ends the wait; a null result leaves got unset and
        // the wait continues.
        awaitMain { got != null }
        return got!!
    }
}
