// Stand-in for the native fusion engine's callback side (JNI, not available here): holds the Java
// listener that the engine hands each fused fix to.
package com.didi.flp.v3.jni

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

object NativeUtils {
    interface FuseLocListener4Native {
        fun onFuseLocChanged(location: DLocation?)
    }

    @Volatile
    internal var listener: FuseLocListener4Native? = null

    fun setFuseLocNativeListener(listener: FuseLocListener4Native) {
        this.listener = listener
    }
}
