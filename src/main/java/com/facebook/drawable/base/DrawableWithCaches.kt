/*
 * Declares one contract for drawables that can release their caches on request.
 */
package com.facebook.drawable.base

interface DrawableWithCaches {
    /**
     * Drops caches.
     */
    fun dropCaches()
}
