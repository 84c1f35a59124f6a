/*
 * Checks that the security report service from the service loader stamps each event with the login
 * and token current at the moment of the call. It also checks that the service's tracker keeps
 * events queued in SecurityWrapper.pending until flush empties that queue. The shared pending list
 * is static, so the test clears it first.
 */
package com.didi.sdk.business.securityreport

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.SecurityReportService
import com.didi.sdk.business.api.UserSession
import com.didi.security.wireless.adapter.SecurityWrapper
import com.didichuxing.foundation.spi.ServiceLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityReportTest {
    /** The service the app set going reports each event with the driver signed in at that moment. */
    @Test fun reportsWithCurrentDriver() {
        val service = ServiceLoader.load(SecurityReportService::class.java).get()!!
        SecurityWrapper.pending.clear()
        DriverInfoService.getInstance().setLoginInfo("p1", "13800000001", "suv", "7")
        UserSession.getInstance().token = "tk1"
        service.reportGrabOrder("o1")
        assertEquals(mapOf("name" to "event_grab_order", "data" to "o1", "mode" to "COM", "uid" to "p1", "phone" to "13800000001", "ticket" to "tk1"),
            SecurityWrapper.pending.last())

        // With login fields and token reset to null, the report carries empty strings for uid and
        // ticket rather than nulls, as the next assertion reads them.
        DriverInfoService.getInstance().setLoginInfo(null, null, null, null)
        UserSession.getInstance().token = null
        service.reportStopCharge("o1")
        assertEquals(listOf("event_stop_charge", "", ""), SecurityWrapper.pending.last().let { listOf(it["name"], it["uid"], it["ticket"]) })
        service.tracker.report("page_home")
        // Two service reports plus one tracker report stay queued, giving 3, because nothing
        // leaves the list before flush.
        assertEquals(3, SecurityWrapper.pending.size)
        service.tracker.flush()
        assertTrue(SecurityWrapper.pending.isEmpty())
    }
}
