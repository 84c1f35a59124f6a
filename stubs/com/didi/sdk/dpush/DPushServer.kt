// Stands in for the push SDK's connection and the push server behind it: an in-process channel.
// A client connects with its DpushListener; the start and the tests push messages into the channel
// (push, publish), which hands them to the connected clients; what clients send is kept in `sent`.
package com.didi.sdk.dpush

import com.didi.sdk.tpush.TpushListener
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object DPushServer {
    class Sent(val seqId: BigInteger, val type: Int, val body: ByteArray)

    /** Whether the server can be reached: a connect while it is down fails. */
    @Volatile var up = true
    /** The host the last client connected to. */
    @Volatile var host: String? = null
    /** Settings the server hands each client that connects. */
    val config = ConcurrentHashMap<String, String>()
    val sent = CopyOnWriteArrayList<Sent>()
    private val clients = CopyOnWriteArrayList<DpushListener>()
    private val topics = ConcurrentHashMap<String, CopyOnWriteArrayList<TpushListener>>()

    /** Connects a client; returns the server's settings, or null while the server is down. */
    fun connect(host: String, client: DpushListener): Map<String, String>? {
        if (!up) return null
        this.host = host
        clients.addIfAbsent(client)
        return HashMap(config)
    }

    fun disconnect(client: DpushListener) {
        clients.remove(client)
        topics.values.forEach { it.remove(client as? TpushListener) }
    }

    fun isConnected(client: DpushListener) = client in clients

    /** Takes a client's message; false when the client is not connected. */
    fun send(client: DpushListener, seqId: BigInteger, type: Int, body: ByteArray): Boolean =
        isConnected(client).also { if (it) sent += Sent(seqId, type, body) }

    fun subscribe(tid: String, client: TpushListener) {
        topics.getOrPut(tid) { CopyOnWriteArrayList() }.addIfAbsent(client)
    }

    /** Pushes a message to every connected client. */
    fun push(type: Int, body: ByteArray) = clients.forEach { it.onPush(type, body) }

    /** Publishes a message to the clients subscribed to the topic. */
    fun publish(tid: String, body: ByteArray) = topics[tid]?.forEach { it.onTopicPush(tid, body) }
}
