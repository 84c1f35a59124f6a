/*
 * Exercises the message bus from the service loader against the in-process DPushServer. Pushes
 * reach the registered CommonDiPushListener objects by message type, and each send returns a
 * sequence id. The first test checks several cases: a throwing listener does not block the next
 * listener of the same type, and other types and pushes made while paused are not delivered. It
 * also checks that a start with the server down is reported as offline. The second test pushes
 * realtime fee messages and reads what the app's fee listener left in ChargeFeeNotifier and the
 * order cache.
 */
package com.didi.sdk.foundation.push

import android.os.Looper
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.MessageBus
import com.didi.sdk.business.api.messaging.OnStartPushListener
import com.didi.sdk.dpush.DPushServer
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didichuxing.foundation.spi.ServiceLoader
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.ChargeFeeNotifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val bus = ServiceLoader.load(MessageBus::class.java).get()

    /**
     * Builds a listener bound to one message type; onMsg receives the payload as a string.
     */
    private fun listener(type: Int, onMsg: (String?) -> Unit) = object : CommonDiPushListener {
        override fun onReceived(msg: String?) = onMsg(msg)
        override fun getTargetMsgType() = type
    }

    /** The bus the app starts hands each push to the listeners of its type and sends with sequence ids. */
    @Test fun busDeliversAndSends() {
        assertTrue(bus.isRunning && bus.isConnected)
        val got = mutableListOf<String?>()
        val failing = listener(7) { throw IllegalStateException(it) }
        val typed = listener(7) { got += it }
        bus.registerDpushListener(failing)
        bus.registerDpushListener(typed)
        DPushServer.push(7, "hi".toByteArray())
        DPushServer.push(8, "other".toByteArray())
        bus.pause()
        DPushServer.push(7, "paused".toByteArray())
        bus.resume()
        assertEquals(listOf("hi"), got)
        val first = bus.sendBytes(3, byteArrayOf(1))
        // sendTyped returns the id right after the one from sendBytes, so ids rise by one per send
        // across both methods.
        assertEquals(first.inc(), bus.sendTyped(MsgType.kMsgTypeOrderRealtimeFeeReqV2, OrderRealtimeFeeReqV2.Builder().build()))
        // The last frame the server recorded is the typed send, checked by the type it carries on
        // the wire.
        assertEquals(0x0108, DPushServer.sent.last().type)
        // a start while the server is down is offline, and nothing is sent
        val offline = mutableListOf<Boolean>()
        val onStart = object : OnStartPushListener { override fun onStartPush(isOffline: Boolean) { offline += isOffline } }
        bus.registerAppInfoProvider(onStart)
        bus.stop()
        DPushServer.up = false
        bus.start()
        // With the server down, the restarted bus cannot send, and sendBytes returns null instead
        // of an id.
        assertNull(bus.sendBytes(3, byteArrayOf(1)))
        DPushServer.up = true
        bus.start()
        assertEquals(listOf(true, false), offline)
        // The bus comes from a shared loader, so the listeners and the provider are removed to
        // keep them out of later pushes.
        listOf(failing, typed).forEach { bus.unregisterDiPushListener(it) }
        bus.unregisterAppInfoProvider(onStart)
    }

    /** A fee push reaches the app's fee listener: plutus data cached, the fee notified; no oid, no fee. */
    @Test fun feePush() {
        // Encodes a fee message with the given oid and total fee, pushes it under that message's
        // type, and idles the main looper so the notifier is updated before it is read.
        fun push(oid: String?, fee: String?) {
            DPushServer.push(MsgType.kMsgTypeOrderRealtimeFeeReqV2.value, OrderRealtimeFeeReqV2.Builder()
                .oid(oid).timestamp(5L).plutus_data("p-$fee").total_fee(fee).build().toByteArray())
            shadowOf(Looper.getMainLooper()).idle()
        }
        push("o1", "12.5")
        val info = ChargeFeeNotifier.fee.value!!
        assertEquals(listOf("o1", 5L, "12.5", 12.5), listOf(info.orderId, info.timestamp, info.totalFee, info.fee))
        assertEquals("p-12.5", OrderCacheManager.getInstance().getPlutusData("o1"))
        // A push with no oid changes nothing. A push with a non-numeric fee still caches its
        // plutus data but notifies no fee, so the earlier info object stays.
        push(null, "3")
        push("o2", "abc")
        assertSame(info, ChargeFeeNotifier.fee.value)
        assertEquals("p-abc", OrderCacheManager.getInstance().getPlutusData("o2"))
        push("o3", null)
        // A missing total fee is notified as the string "0" with a numeric fee of 0.0.
        assertEquals(listOf("o3", "0", 0.0), ChargeFeeNotifier.fee.value!!.run { listOf(orderId, totalFee, fee) })
    }
}
