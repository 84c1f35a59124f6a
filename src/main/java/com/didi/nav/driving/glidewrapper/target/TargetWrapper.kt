package com.didi.nav.driving.glidewrapper.target

/** Receives a loaded image of type [R], or the failure. */
interface TargetWrapper<R> {
    fun onResourceReady(resource: R)

    fun onLoadFailed() {}
}
