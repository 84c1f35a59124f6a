/*
 * Reports engine stages as "tech_engine_th" events through OmegaSDK. Each event carries the
 * config's fields, the stage's name, status, success flag and duration, and the caller's extras. A
 * start call stores the uptime for its indicator in a concurrent map shared with the end call. The
 * end call removes that entry and reports the elapsed milliseconds, or 0 when no start was
 * recorded.
 */
package com.didi.crossplatform.track

import android.os.SystemClock
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackConfig
import com.didi.crossplatform.track.model.TrackModel
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.util.concurrent.ConcurrentHashMap

/** A tracker bound to one page/module's track fields; it tracks engine stages with their duration. */
class PTracker(val trackConfig: TrackConfig) {
    /** An SDK's tracker: the SDK as framework, its module, the resource as page. */
    constructor(model: TrackModel) : this(TrackConfig().apply {
        frameworkName = model.name
        frameworkVersion = model.sdkVersion
        moduleName = model.moduleName
        moduleVersion = model.moduleVersion
        pageUrl = model.resource
    })

    /**
     * Keyed by indicator, so starting the same stage again before its end overwrites the earlier
     * start time.
     */
    private val starts = ConcurrentHashMap<EngineItem.CommonIndicator, Long>()

    fun trackCommonEngineStart(indicator: EngineItem.CommonIndicator, extra: Map<String, Any>) {
        starts[indicator] = SystemClock.uptimeMillis()
        track(EngineItem().apply { name = indicator.name; status = "start" }, extra)
    }

    fun trackCommonEngineEnd(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String, errorCode: Int, extra: Map<String, Any>) {
        val item = EngineItem().apply {
            name = indicator.name
            this.success = success
            status = if (success) "success" else "fail"
            // Removing the entry makes a second end without a new start report 0; a start at
            // uptime 1,000 ms and an end at 1,350 ms give 350.
            duration = starts.remove(indicator)?.let { SystemClock.uptimeMillis() - it } ?: 0
        }
        track(item, extra + mapOf("o_error_code" to errorCode, "o_error_msg" to errorMsg))
    }

    private fun track(item: EngineItem, extra: Map<String, Any>) {
        val map = trackConfig.parseMap()
        // Stage fields go in after the config fields and the extras go in last, so an extra with
        // the same key, such as o_name, replaces the earlier value.
        map += mapOf("o_name" to item.name, "o_status" to item.status, "o_success" to item.success, "o_duration" to item.duration)
        map.putAll(extra)
        OmegaSDK.trackEvent("tech_engine_th", map)
    }
}
