/*
 * Drives the home page's OrderBoomViewModel against the backend routes of BackendTest, where a
 * token table maps tokens to drivers and a chart table maps city ids to charts. The session token
 * and the city id set here decide which answer a request gets. Each request shows a loading dialog
 * and posts one value to privilegeCharData. The test therefore counts observed values and waits on
 * the main thread until each new one arrives.
 */
package com.didi.sdk.foundation.net

import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.home.orderboom.viewmodel.OrderBoomViewModel
import com.peltelin.backend.Accounts
import com.peltelin.backend.BackendTest
import com.peltelin.backend.OrderBoomRoutes
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NetworkTest : BackendTest() {

    /** The home page's privilege chart for the driver's city, behind a loading dialog. */
    @Test fun orderBoomPrivilegeChart() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = ViewModelProvider(home).get(OrderBoomViewModel::class.java)
        val seen = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, and every posted value, null included, is
        // appended, so seen.size counts finished requests.
        vm.privilegeCharData.observeForever { seen += it }
        Accounts.tokens["tk-7"] = "driver-7"
        OrderBoomRoutes.charts["7"] = mapOf("boom_date" to "2024-05-01")
        UserSession.getInstance().token = "tk-7"
        LocationProvider.getInstance().cityId = 7

        vm.requestPrivilegeChart()
        // The dialog is checked right after the call, before the reply is handled on the main
        // thread.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        awaitMain { seen.size == 1 }
        assertNotNull(seen[0])
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // a city without a chart, then a signed-out driver (errno 101): both clear the chart
        LocationProvider.getInstance().cityId = 8
        vm.requestPrivilegeChart()
        awaitMain { seen.size == 2 }
        UserSession.getInstance().token = null
        LocationProvider.getInstance().cityId = 7
        // City 7 still has a chart, so this null comes from the missing token and not from the
        // city.
        vm.requestPrivilegeChart()
        awaitMain { seen.size == 3 }
        assertEquals(listOf(null, null), seen.drop(1))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
