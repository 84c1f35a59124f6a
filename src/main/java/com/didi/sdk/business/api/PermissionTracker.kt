/*
 * Reports permission outcomes to OmegaTracker. trackDenied and trackGranted differ only in the
 * event name; both send the type, the permission's scene and its permission strings.
 */
package com.didi.sdk.business.api

/** Tracks each permission decision (type: the kind of permission, e.g. 4 storage) with its scene. */
class PermissionTracker private constructor() {
    fun trackDenied(type: Int, p: PermissionServiceProvider.Permission) = track("permission_denied", type, p)

    fun trackGranted(type: Int, p: PermissionServiceProvider.Permission) = track("permission_granted", type, p)

    private fun track(event: String, type: Int, p: PermissionServiceProvider.Permission) {
        // joinToString separates with ", ", so an array of two permissions arrives as one string
        // such as "a, b".
        OmegaTracker.getInstance().trackEvent(event, mapOf("type" to type, "scene" to p.getScene(), "permission" to p.getString().joinToString()))
    }

    companion object {
        private val instance = PermissionTracker()

        @JvmStatic
        fun get() = instance
    }
}
