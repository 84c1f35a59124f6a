/*
 * A message bus over the push server, found through SPI. registerAppInfo has to come first,
 * because ready becomes true only once there is a config. start connects when needed and sets
 * running; pause and resume switch running without disconnecting; stop and destroy disconnect, and
 * destroy also empties the listener lists. Incoming pushes go to raw, text and Wire-decoding
 * listeners chosen by message type, and topic pushes go to topic listeners. Outgoing messages all
 * end in sendBytes, which numbers them. The listener lists are copy-on-write, so a loop over one
 * never sees it change partway.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DriverLogger
import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.MessageBus
import com.didi.sdk.business.api.messaging.OnStartPushListener
import com.didi.sdk.business.api.messaging.PushCallback
import com.didi.sdk.business.api.messaging.PushConfig
import com.didi.sdk.dpush.DPushServer
import com.didi.sdk.dpush.DpushListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.TpushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The push channel (found through SPI): connects to the push server of [PushConfig.pushHost], hands
 * each incoming message to the listeners of its type and sends outgoing ones under increasing
 * sequence ids. Messages are delivered only while the bus runs.
 */
@ServiceProvider(MessageBus::class)
class PushMessageBus : MessageBus, DpushListener, TpushListener {
    private val wire = Wire()
    private var config: PushConfig? = null
    /**
     * Starts true; setEnabled(false) stops the bus, and start does nothing until it is enabled
     * again.
     */
    @Volatile private var enabled = true
    @Volatile private var ready = false
    @Volatile private var running = false
    @Volatile private var logEnabled = false
    /**
     * The last sequence id handed out; it starts at zero, so the first message sent gets 1.
     */
    private var seqId = BigInteger.ZERO
    private val diListeners = CopyOnWriteArrayList<CommonDiPushListener>()
    private val dListeners = CopyOnWriteArrayList<DpushListener>()
    private val tListeners = CopyOnWriteArrayList<TpushListener>()
    private val callbacks = CopyOnWriteArrayList<PushCallback<*>>()
    private val startListeners = CopyOnWriteArrayList<OnStartPushListener>()
    private val receivers = CopyOnWriteArrayList<BroadcastReceiver>()

    /**
     * Only marks readiness from the presence of a config; it connects nothing.
     */
    override fun init() { ready = config != null }

    override fun connect() {
        val config = config ?: return
        // Any settings the server returns on connect are written to the "push_config" preferences,
        // where getConfig reads them.
        DPushServer.connect(config.pushHost, this)?.let { settings ->
            config.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().apply { settings.forEach { (k, v) -> putString(k, v) } }.apply()
        }
    }

    /** Connects when it can; the start listeners learn whether it started offline. */
    override fun start() {
        if (!enabled) return
        // start calls init itself, so a config registered after init still lets it run; with no
        // config it returns and running stays false.
        if (!ready) init()
        if (!ready) return
        if (!isConnected) connect()
        // running is set even if connect did not succeed, and the start listeners then receive
        // true, meaning it started offline.
        running = true
        startListeners.forEach { it.onStartPush(!isConnected) }
    }

    override fun stop() {
        running = false
        disconnect()
    }

    override fun pause() { running = false }

    /**
     * resume cannot revive a bus that is not ready or is disabled.
     */
    override fun resume() { running = ready && enabled }

    override fun reset() {
        // Reconnects with the current config; with no config, connect returns without connecting.
        disconnect()
        connect()
    }

    override fun destroy() {
        stop()
        // Clears all six lists and drops readiness, so a later start runs init again against the
        // config, which is kept.
        listOf(diListeners, dListeners, tListeners, callbacks, startListeners, receivers).forEach { it.clear() }
        ready = false
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) stop()
    }

    override fun disconnect() = DPushServer.disconnect(this)

    override fun release() = destroy()

    override fun isReady() = ready

    override fun isRunning() = running

    override fun isConnected() = DPushServer.isConnected(this)

    override fun registerTpushListener(tpushListener: TpushListener) { tListeners.addIfAbsent(tpushListener) }

    override fun unregisterTpushListener(tpushListener: TpushListener) { tListeners.remove(tpushListener) }

    override fun registerDpushListener(commonDiPushListener: CommonDiPushListener) { diListeners.addIfAbsent(commonDiPushListener) }

    override fun unregisterDiPushListener(commonDiPushListener: CommonDiPushListener) { diListeners.remove(commonDiPushListener) }

    override fun registerDpushListener(dpushListener: DpushListener) { dListeners.addIfAbsent(dpushListener) }

    override fun unregisterDpushListener(dpushListener: DpushListener) { dListeners.remove(dpushListener) }

    override fun registerAppInfoProvider(listener: OnStartPushListener) { startListeners.addIfAbsent(listener) }

    override fun unregisterAppInfoProvider(listener: OnStartPushListener) { startListeners.remove(listener) }

    override fun registerCallback(callback: PushCallback<*>) { callbacks.addIfAbsent(callback) }

    override fun unregisterCallback(callback: PushCallback<*>) { callbacks.remove(callback) }

    override fun registerAppInfo(info: PushConfig) { config = info }

    override fun setLogEnabled(isLogEnabled: Boolean) { logEnabled = isLogEnabled }

    override fun getPushConfig() = config

    override fun sendBinary(handle: Int, msg: BinaryMsg) = sendMessage(handle, msg)

    override fun sendMessage(type: Int, message: Message) = sendBytes(type, message.toByteArray())

    override fun sendTyped(type: MsgType, message: Message) = sendMessage(type.value, message)

    /** The message's sequence id, or null when the bus is not connected. */
    @Synchronized
    override fun sendBytes(handle: Int, bytes: ByteArray): BigInteger? {
        // The id is worked out first and stored only after a successful send, so a failed send
        // uses no number: with last id 4, a failed send returns null and the next attempt uses 5
        // again.
        val id = seqId.add(BigInteger.ONE)
        if (!DPushServer.send(this, id, handle, bytes)) return null
        seqId = id
        return id
    }

    override fun subscribe(tid: String) = DPushServer.subscribe(tid, this)

    /** A setting the push server handed over at its last connect. */
    override fun getConfig(context: Context, key: String): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null)

    override fun registerReceiver(receiver: BroadcastReceiver) { receivers.addIfAbsent(receiver) }

    override fun unregisterReceiver(receiver: BroadcastReceiver) { receivers.remove(receiver) }

    /**
     * Broadcasts go straight to the registered receivers in this process, with the config's app as
     * the context (null without a config).
     */
    override fun sendBroadcast(intent: Intent) = receivers.forEach { it.onReceive(config?.app, intent) }

    override fun onPush(type: Int, body: ByteArray) {
        // Pushes that arrive while paused or stopped are dropped, not queued.
        if (!running) return
        if (logEnabled) DriverLogger.getInstance().info(TAG, "push type=$type, ${body.size} bytes")
        // Raw listeners get every type and are called outside deliver, so an exception from one
        // propagates out of onPush.
        dListeners.forEach { it.onPush(type, body) }
        // These listeners get the body decoded as UTF-8 text, and only for the message type each
        // one targets.
        diListeners.filter { it.getTargetMsgType() == type }.forEach { deliver { it.onReceived(String(body, Charsets.UTF_8)) } }
        // Typed callbacks decode the body themselves through the shared Wire instance.
        callbacks.filter { it.msgType == type }.forEach { deliver { it.receive(wire, body) } }
    }

    override fun onTopicPush(tid: String, body: ByteArray) {
        // Topic pushes are also dropped while the bus is not running.
        if (running) tListeners.forEach { it.onTopicPush(tid, body) }
    }

    /** One listener's failure is logged and does not keep the message from the others. */
    private inline fun deliver(block: () -> Unit) {
        try {
            block()
        } catch (t: Throwable) {
            DriverLogger.getInstance().error("$TAG -> listener failed", t)
        }
    }

    private companion object {
        const val TAG = "PushMessageBus"
        const val PREFS = "push_config"
    }
}
