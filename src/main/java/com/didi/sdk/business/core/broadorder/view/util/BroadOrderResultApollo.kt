/*
 * Checks a single remote toggle to decide whether broad-order result tracking may run, treating it
 * as off by default.
 */
package com.didi.sdk.business.core.broadorder.view.util

import com.didi.sdk.business.api.ApolloProvider
import kotlin.jvm.JvmStatic

/**
 * Apollo switch for broad-order result tracking.
 */
object BroadOrderResultApollo {
    private const val TAG = "BroadOrderResultApollo"

    @JvmStatic
    fun allowTrack(): Boolean {
        return ApolloProvider.getService().getToggle(
                "hhdriver_broadorder_result_notify_perf_track", false).isAllow()
    }
}
