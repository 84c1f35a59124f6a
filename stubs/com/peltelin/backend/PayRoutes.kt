// Part of the backend stand-in (see BackendServer): the payment endpoints. The pay channels behind
// them are a stand-in too: no channel account is ever bound, so every channel answers not bound.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PayRoutes {
    /** data key -> the pay data kept under it */
    val data = ConcurrentHashMap<String, String>()
    /** the agreements signed: scene, doc_id, city_id of each */
    val signed = CopyOnWriteArrayList<Map<String, String?>>()
    /** the pay channels offered: channel id -> name */
    val channels = ConcurrentHashMap(mapOf(133 to "wechat", 134 to "alipay"))
    /** auth code -> the union id the account platform issued it for */
    val unionIds = ConcurrentHashMap<String, String>()
    /** the params each pay-channel call was sent */
    val channelCalls = CopyOnWriteArrayList<Map<String, String>>()

    private const val PAY = "web_wallet/passenger/pay/"

    private fun reply(vararg fields: Pair<String, Any?>) = mapOf("errno" to 0, "errmsg" to "ok") + fields

    fun register() {
        BackendServer.route("pay/data/load") { c -> data[c.param("params").orEmpty()]?.let { BackendServer.ok(it) } ?: BackendServer.error(404, "no pay data") }
        BackendServer.route("dSignAgreement/index") { c ->
            if (c.param("doc_id").isNullOrEmpty()) BackendServer.error(1, "no document")
            else BackendServer.ok(null).also { signed += listOf("scene", "doc_id", "city_id").associateWith { c.param(it) } }
        }
        BackendServer.route(PAY + "v2/channel/list") { c ->
            channelCalls += c.params
            reply("businessChannelList" to channels.map { (id, name) -> mapOf("channelId" to id, "name" to name, "bound" to false) })
        }
        BackendServer.route(PAY + "channel/bind") { c ->
            channelCalls += c.params
            reply("url" to "/${PAY}channel/bind/page?channel_id=${c.param("channel_id")}")
        }
        for (path in listOf("channel/identity/verify", "v2/channel/identity/verify")) BackendServer.route(PAY + path) { c ->
            channelCalls += c.params
            reply("verified" to false).plus("errmsg" to "channel ${c.param("channel_id")} not bound")
        }
        BackendServer.route("webapp/platform/oauth2/code2UnionId") { c ->
            unionIds[c.param("code")]?.let { reply("unionId" to it) } ?: BackendServer.error(40029, "invalid code")
        }
    }
}
