package com.didi.flp.v2

import com.didichuxing.omega.sdk.init.OmegaSDK

/** Reports a failure of the location engine's threads with its stack. */
object ExceptionReporter {
    fun report(key: String, stack: String) {
        OmegaSDK.trackError(key, "-1", stack, emptyMap<String, Any>())
    }
}
