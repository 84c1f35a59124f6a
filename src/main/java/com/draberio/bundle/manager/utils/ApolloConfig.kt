/*
 * Reads Apollo toggles: whether bundle manager init is allowed, and two polling intervals that are
 * configured in seconds and returned in milliseconds.
 */
package com.draberio.bundle.manager.utils

import com.didichuxing.apollo.sdk.Apollo

internal const val APOLLO_DRN_INIT = "switch_drn_init"
internal const val APOLLO_DRN_MANAGER_INIT = "drn_bundle_manager_init"

internal fun isAllowBundleManagerInit(): Boolean {
    val toggle = Apollo.getToggle(
        APOLLO_DRN_MANAGER_INIT, true
    )
    return toggle.allow()
}

/** Minimum polling interval in milliseconds (configured in seconds). */
internal fun getForeBackInterval(): Long {
    val toggle = Apollo.getToggle(APOLLO_DRN_INIT)
    // An Int times 1000L is computed as a Long; the default of 60 gives 60000 ms.
    return toggle.config.getIntValue("update_polling_min_interval", 60) * 1000L
}

/** Polling interval in milliseconds (configured in seconds). */
internal fun getPollingInterval(): Long {
    val toggle = Apollo.getToggle(APOLLO_DRN_INIT)
    // The default of 120 seconds gives 120000 ms.
    return toggle.config.getIntValue("update_polling_interval", 120) * 1000L
}
