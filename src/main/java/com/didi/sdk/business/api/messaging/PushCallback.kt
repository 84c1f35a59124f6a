package com.didi.sdk.business.api.messaging

import com.squareup.wire.Message
import com.squareup.wire.Wire

/** A listener of one typed push message: the bus parses each message of [msgType] as [msgClass] for it. */
abstract class PushCallback<T : Message>(val msgType: Int, private val msgClass: Class<T>) {
    abstract fun onReceived(wire: Wire, msg: T)

    fun receive(wire: Wire, body: ByteArray) = onReceived(wire, wire.parseFrom(body, msgClass))
}
