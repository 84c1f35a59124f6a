/*
 * Checks the JS handler pipeline. DelegatingJsHandler forwards handle and onFinish to a delegate
 * that JsHandlerFactory builds for each scene, and the sign-face-agreement delegate reports what
 * happens through the default EventBus. The test class itself subscribes to the three event types
 * and records them in events. It registers before each test and unregisters after it, so events
 * from one test do not reach another.
 */
package com.ralterix.dfbasesdk.webview.jsbridge

import com.ralterix.dfbasesdk.event.SignFaceAgreementEvent
import com.ralterix.dfbasesdk.webview.SignFaceDoneEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private val events = mutableListOf<Any>()

    /**
     * A JSONObject is kept whole, an agreement event as its agree value and the done event as a
     * marker string, so that a single list can compare all of them.
     */
    @Subscribe fun on(e: JSONObject) { events += e }
    @Subscribe fun on(e: SignFaceAgreementEvent) { events += e.agree }
    @Subscribe fun on(e: SignFaceDoneEvent) { events += "done" }

    @Before fun register() = EventBus.getDefault().register(this)
    @After fun unregister() = EventBus.getDefault().unregister(this)

    @Test fun signFaceAgreementThroughTheDelegate() {
        val bridge = DelegatingJsHandler()
        // Without a delegate, handle returns false and posts nothing.
        assertFalse(bridge.handle("signFaceAgreement", JSONObject().put("agree", 1)))
        // The va=0 query value selects the mode that posts events; with va=1, as in the next test,
        // onFinish posts nothing.
        bridge.setDelegate(JsHandlerFactory.create("scene_sign_face_agreement", "", 0, "https://h/p?va=0"))
        assertTrue(bridge.handle("signFaceAgreement", JSONObject().put("agree", 1)))
        // Actions other than signFaceAgreement are left unhandled by this delegate.
        assertFalse(bridge.handle("close", JSONObject()))
        bridge.onFinish()
        // Expected order: handle posts the action JSON and then the agreement with value 1;
        // onFinish posts the done event and then an agreement of NO_ANSWER.
        assertEquals(listOf("""{"action":"signFaceAgreement","data":{"agree":1}}""", 1, "done", SignFaceAgreementEvent.NO_ANSWER),
            events.map { if (it is JSONObject) it.toString() else it })
    }

    @Test fun vaModeAndUnknownScenes() {
        // Finishing in va=1 mode posts nothing, not even the done event.
        JsHandlerFactory.create("scene_sign_face_agreement", "", 0, "https://h/p?va=1").onFinish()
        // An unknown scene with a null URL yields a handler that handles no action and posts
        // nothing on finish.
        val noop = JsHandlerFactory.create("scene_other", "", 0, null)
        assertFalse(noop.handle("signFaceAgreement", JSONObject().put("agree", 1)))
        noop.onFinish()
        assertTrue(events.isEmpty())
    }
}
