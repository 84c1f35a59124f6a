// Part of the backend stand-in (see BackendServer): what the home page's bars show (home/ui),
// the same for every driver; tests may change it.
package com.peltelin.backend

object HomeUiRoutes {
    @Volatile
    var bars: Map<String, Any?> = mapOf(
        "navigation_bar" to mapOf("title" to "Home", "buttons" to listOf(mapOf("text" to "Messages", "click_id" to "messages"))),
        "bottom_bar" to mapOf("buttons" to listOf(mapOf("text" to "Orders", "click_id" to "orders"), mapOf("text" to "Me", "click_id" to "me"))),
    )

    fun register() {
        BackendServer.route("home/ui") { BackendServer.ok(bars) }
    }
}
