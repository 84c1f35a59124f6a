// Part of the backend stand-in (see BackendServer): the switch that shows the app's pages grey.
package com.peltelin.backend

object GrayStyleRoutes {
    /** whether the server asks for grey pages */
    @Volatile var grayStyle = false

    fun register() {
        BackendServer.route("getIndexGrayStyle") { BackendServer.ok(mapOf("gray_style" to grayStyle)) }
    }
}
