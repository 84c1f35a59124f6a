/*
 * Reports two dock analytics events through OmegaTracker. Both send the same three fields (page,
 * dock status and dock sub-status) and differ only in the event id, so callers choose the method
 * by event, not by payload.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.OmegaTracker

class AssistantWindowOmegaUtil {
    companion object {
        @JvmStatic
        fun dockSwitch(
            page: String,
            dock_status: String,
            dock_status_sub: String,
        ) {
            OmegaTracker.instance.track(
                "hh_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub,
                )
            )
        }

        @JvmStatic
        fun dockCheck(
            page: String,
            dock_status: String,
            dock_status_sub: String,
        ) {
            OmegaTracker.instance.track(
                "hh_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub,
                )
            )
        }
    }
}
