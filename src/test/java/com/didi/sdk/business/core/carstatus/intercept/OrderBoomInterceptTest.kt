/*
 * Tests the order-peak intercept. This covers PrivilegeListViewModel fetching a peak's privileges,
 * the intercept dialog shown by OrderBoomInterceptBizController with its privilege rows, "remind
 * me" and close buttons, and the notice subscription sent to the backend. signIn signs in driver-7
 * in city 7 and seeds one privilege, keyed city/date/range, for the 18-20 peak. intercept()
 * triggers the dialog, idles the looper and waits for its single row before tests read it. The
 * controller is an object, so the listener set in one call stays in place for later ones.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import com.peltelin.backend.Accounts
import com.peltelin.backend.BackendTest
import com.peltelin.backend.OrderBoomRoutes
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderBoomInterceptTest : BackendTest() {
    private lateinit var home: MainActivity
    /**
     * An object rather than a new instance, so the same controller serves every call in a test.
     */
    private val controller = OrderBoomInterceptBizController

    @Before fun signIn() {
        Accounts.tokens["tk-7"] = "driver-7"
        UserSession.getInstance().token = "tk-7"
        LocationProvider.getInstance().cityId = 7
        // The braces in the content mark the highlighted part. It renders as "Earn 2x points",
        // with "2x" at offsets 5 to 7, since "Earn " is 5 characters.
        OrderBoomRoutes.privileges["7/2024-05-01/18-20"] = listOf(mapOf("title" to "Double points", "content" to "Earn {2x} points", "tags" to listOf("new")))
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Shows the intercept of the 18-20 peak; returns its view (privileges, remind me, close). */
    private fun intercept(): ViewGroup {
        // Idling lets the fragment transaction commit before the dialog is looked up by its tag.
        controller.intercept(HookInfoBoom("2024-05-01", "18-20"))
        shadowOf(Looper.getMainLooper()).idle()
        val view = home.supportFragmentManager.findFragmentByTag("OrderBoomInterceptDialog")!!.requireView() as ViewGroup
        // The privilege list loads asynchronously, so this waits until the one seeded row is
        // bound.
        awaitMain { (view.getChildAt(0) as RecyclerView).childCount == 1 }
        return view
    }

    /** The privileges of a date and range; blank input, a peak without privileges: null. */
    @Test fun privilegeList() {
        val vm = ViewModelProvider(home).get(PrivilegeListViewModel::class.java)
        val seen = mutableListOf<PrivilegeListResponse.PrivilegeData?>()
        // observeForever needs no lifecycle owner. Every value posted, including null, is
        // appended.
        vm.privilegeData.observeForever { seen += it }
        vm.requestPrivilegeList("2024-05-01", "18-20")
        awaitMain { seen.size == 1 }
        assertEquals("Double points", seen[0]!!.list!!.single().title)
        // A blank range and a date without seeded privileges each post null. seen[1] ?: seen[2] is
        // null only if both are null.
        vm.requestPrivilegeList("2024-05-01", "")
        vm.requestPrivilegeList("2024-05-02", "18-20")
        awaitMain { seen.size == 3 }
        assertNull(seen[1] ?: seen[2])
    }

    /** "remind me" subscribes to the peak's notice, saying whether pushes may show outside the app. */
    @Test fun noticeSubscription() {
        OrderBoomRoutes.notices.clear()
        // Child 1 is "remind me". Each subscription is recorded as driver, date, range and a
        // notification flag.
        intercept().getChildAt(1).performClick()
        awaitMain { OrderBoomRoutes.notices.size == 1 }
        // With notifications disabled, the second subscription sends flag 0 instead of 1.
        shadowOf(home.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        intercept().getChildAt(1).performClick()
        awaitMain { OrderBoomRoutes.notices.size == 2 }
        assertEquals(listOf(listOf("driver-7", "2024-05-01", "18-20", "1"), listOf("driver-7", "2024-05-01", "18-20", "0")), OrderBoomRoutes.notices)
        awaitMain { ShadowToast.getTextOfLatestToast() == "You will be reminded of this order peak" }
    }

    /** The intercept shows each privilege with its highlight and tags; its buttons reach the listener. */
    @Test fun interceptRows() {
        val clicks = mutableListOf<Int>()
        // Installed before the dialog is shown, so that the close button's type is captured.
        controller.proxyInterceptDialogListener(object : IOrderBoomInterceptBizController.OnDialogListener {
            override fun onButtonClick(type: Int, bundle: Bundle) { clicks += type }
        })
        val view = intercept()
        assertTrue(controller.isIntercepted())
        // A row holds the title at child 0, the spanned content at child 1 and a tag group at
        // child 2.
        val row = (view.getChildAt(0) as RecyclerView).getChildAt(0) as ViewGroup
        val content = (row.getChildAt(1) as TextView).text as Spanned
        assertEquals(listOf("Double points", "Earn 2x points", "new"), listOf((row.getChildAt(0) as TextView).text.toString(), content.toString(),
            ((row.getChildAt(2) as ViewGroup).getChildAt(0) as TextView).text.toString()))
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        assertEquals(listOf(0xFFFA6528.toInt(), 5, 7), listOf(span.foregroundColor, content.getSpanStart(span), content.getSpanEnd(span)))
        // Child 2 of the dialog is close. It reaches the listener as BUTTON_CLOSE and clears the
        // intercepted flag.
        view.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(OrderBoomInterceptBizController.BUTTON_CLOSE), clicks)
        assertFalse(controller.isIntercepted())
    }
}
