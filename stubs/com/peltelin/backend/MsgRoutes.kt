// Part of the backend stand-in (see BackendServer): the message-box endpoints.
package com.peltelin.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object MsgRoutes {
    /** tab type -> the tab's messages, newest first */
    val messages = ConcurrentHashMap<Int, List<Map<String, Any?>>>()
    /** the message box's tabs */
    val tabs = CopyOnWriteArrayList<Map<String, Any?>>()

    fun register() {
        BackendServer.route("msgbox/list") { call ->
            val tab = call.param("tab_type")!!.toInt()
            val size = call.param("page_size")!!.toInt()
            val page = call.param("page_no")!!.toInt()
            val list = if (tab == ALL_TABS) emptyList() else messages[tab] ?: return@route BackendServer.error(404, "no tab $tab")
            BackendServer.ok(mapOf("mList" to list.drop((page - 1) * size).take(size), "mTabDatas" to tabs))
        }
    }

    private const val ALL_TABS = -9999
}
