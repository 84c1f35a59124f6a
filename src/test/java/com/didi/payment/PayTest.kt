/*
 * Exercises the payment modules against the backend from BackendTest: data loading through
 * Dispatcher, event tracking through PayTracker, OmegaTracker and Tracker, and agreement signing.
 * Tracking is checked through the messages logged under the tracking tag, which omega() collects
 * and then clears, so each call sees only events logged since the previous one. Attributes are
 * sorted so their order does not matter; for example, {se=x, first=1, pmn=wx} becomes {first=1,
 * pmn=wx, se=x}. Several trackers write user, city and order data into the caller's map, so tests
 * assert on that map after tracking.
 */
package com.didi.payment

import com.didi.payment.base.dispatch.Dispatcher
import com.didi.payment.base.dispatch.Payload
import com.didi.payment.base.tracking.PayTracker
import com.didi.payment.sign.track.OmegaTracker
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.kf.universal.base.track.PayParamsStore
import com.kf.universal.base.track.Tracker
import com.kf.universal.open.param.UniversalPayParams
import com.peltelin.backend.BackendTest
import com.peltelin.backend.PayRoutes
import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PayTest : BackendTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /** The pay events the tracking stand-in logged (not the start's own tech events), attributes sorted. */
    private fun omega() = ShadowLog.getLogsForTag("Omega").filterNot { it.msg.startsWith("event tech_") }.map { l ->
        l.msg.replace(Regex("\\{(.*)}")) { "{" + it.groupValues[1].split(", ").sorted().joinToString(", ") + "}" }
    }.also { ShadowLog.reset() }

    /**
     * Clearing before each test keeps start-up events and earlier tests' events out of omega().
     */
    @Before fun clearLog() = ShadowLog.reset()

    /** The Loader found through SPI answers from the server; no data gives a null payload. */
    @Test fun dispatcherLoadsPayData() {
        PayRoutes.data["card_list"] = "[1,2]"
        PayRoutes.data[""] = "default"
        val got = mutableListOf<Payload>()
        Dispatcher.getInstance().load(app, "card_list", got::add)
        Dispatcher.getInstance().load(app, "missing", got::add)
        // The keyless load is expected back with a null key and the default data.
        Dispatcher.getInstance().load(got::add)
        // Waits until all three callbacks have run; the missing key still calls back, with null
        // data.
        awaitMain { got.size == 3 }
        assertEquals(mapOf("card_list" to "[1,2]", "missing" to null, null to "default"),
            got.associate { it.key to it.data?.toString(Charsets.UTF_8) })
    }

    /** Events keep only non-null params, flags go out as 1/0; an empty name or null params send nothing. */
    @Test fun payEventTracking() {
        val tracker = PayTracker.getInstance()
        // withSe(null) and the null key are dropped, putAll then sets se, and the true flag is
        // sent as 1.
        tracker.event("pay_sw").withPmn("wx").withSe(null).put(null, 1).putFlag("first", true).putAll(mapOf("se" to "x")).send()
        tracker.track("", mapOf("a" to 1))
        tracker.track("pay_ck", null)
        tracker.event("").send()
        assertEquals(listOf("event pay_sw {first=1, pmn=wx, se=x}"), omega())
    }

    /** Sign events carry the user and city; bind errors of 134/133/194 only. */
    @Test fun signEventTracking() {
        DriverInfoService.getInstance().setLoginInfo("p9", null, null, null)
        LocationProvider.getInstance().cityId = 5
        val params = hashMapOf<String, Any?>("passenger_id" to "old")
        OmegaTracker.trackEvent(app, "kf_autopay_popup_sw", params)
        // trackEvent writes into the caller's map: the logged-in user replaces the old
        // passenger_id, and city_id is added.
        assertEquals(mapOf("passenger_id" to "p9", "city_id" to 5), params)
        // Each of 134 and 133 maps to its own bind-error event carrying errMsg, while code 7 is
        // expected to log nothing.
        listOf(134, 133, 7).forEach { OmegaTracker.trackErrorEvent(it, "e$it") }
        assertEquals(listOf("event kf_autopay_popup_sw {city_id=5, passenger_id=p9}", "event tong_p_x_password_free_alipay_bind_error {errMsg=e134}",
            "event tong_p_x_password_free_wechat_bind_error {errMsg=e133}"), omega())
    }

    /** Pay events carry the open order; prepay reports source 1. */
    @Test fun payModuleAnalytics() {
        PayParamsStore.Holder.setParams(null)
        // With no params stored, the event still goes out, logged with null attributes.
        Tracker.track("kf_pay_bill_sw")
        PayParamsStore.Holder.setParams(UniversalPayParams().apply { bid = 3; oid = "o1"; orderStatus = 2; carLevel = "600"; source = 4 })
        val params = hashMapOf<String, Any>("status" to 1)
        Tracker.track("kf_pay_payIt_ck", params)
        PayParamsStore.Holder.getParams().isPrepay = true
        Tracker.track("kf_pay_payWay_ck", params)
        // Tracker fills the caller's map from the stored params; source reads 1 rather than the
        // stored 4 because isPrepay was set before the last call.
        assertEquals(mapOf("status" to 1, "business_id" to 3, "order_id" to "o1", "order_status" to 2, "carlevel" to "600", "source" to 1), params)
        // Only event names are compared here, cut off before the attribute braces.
        assertEquals(listOf("event kf_pay_bill_sw null", "event kf_pay_payIt_ck", "event kf_pay_payWay_ck"), omega().map { it.substringBefore(" {") })
    }

    /** The agreement is signed on the server for the driver's city. */
    @Test fun signAgreement() {
        LocationProvider.getInstance().cityId = 11
        val replies = mutableListOf<Int>()
        val cb = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, result: BaseNetResponse) { replies += result.errno }
            override fun onReceiveError(id: String?, response: BaseNetResponse?) { replies += -1 }
        }
        // runBlocking waits for the suspending request, but the callback may come later, so the
        // next line waits for it.
        runBlocking { SignAgreementBiz.requestSignAgreement("face", "doc-1", cb) }
        awaitMain { replies.size == 1 }
        assertEquals(listOf(0), replies)
        // The city id reaches the server as the string 11.
        assertEquals(mapOf("scene" to "face", "doc_id" to "doc-1", "city_id" to "11"), PayRoutes.signed.last())
    }
}
