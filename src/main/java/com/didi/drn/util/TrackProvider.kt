/*
 * Builds tracking context and sends performance and error events through OmegaSDK. Each entry
 * point fills a TrackConfig with the same fixed project, framework and engine identity plus the
 * caller's page and module. getTrackConfig hands that config to a PTracker. The two report paths
 * flatten it with parseMap, merge in event data and call OmegaSDK directly. changePerfModel and
 * changeEngineModel only build models; they send nothing.
 */
package com.didi.drn.util

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.PerformanceList
import com.didi.crossplatform.track.model.TrackConfig
import com.didichuxing.omega.sdk.init.OmegaSDK

object TrackProvider {

    /**
     * Any omitted argument becomes the literal "undefined". The identity literals are repeated in
     * trackPerformance and trackCustomError, so a change to one must be made in all three.
     */
    fun getTrackConfig(
        pageUrl: String = "undefined",
        moduleName: String = "undefined",
        moduleVersion: String = "undefined"
    ): PTracker {
        val trackConfig = TrackConfig()
        trackConfig.projectName = "DRN-day-day-up"
        trackConfig.frameworkName = "DRN"
        trackConfig.frameworkVersion = "0.7403.303"
        trackConfig.engineName = "RN"
        trackConfig.engineVersion = "0.7403.303"
        trackConfig.pageUrl = pageUrl
        trackConfig.moduleName = moduleName
        trackConfig.moduleVersion = moduleVersion
        return PTracker(trackConfig)
    }

    /**
     * The unit is always set to "ms", so value must already be a millisecond duration.
     */
    fun changePerfModel(
        category: String,
        name: String,
        value: Long
    ): PerformanceItem {
        val performanceItem = PerformanceItem()
        performanceItem.category = category
        performanceItem.name = name
        performanceItem.value = value
        performanceItem.unit = "ms"
        return performanceItem
    }

    /**
     * Only builds the EngineItem; the caller decides where it is reported.
     */
    fun changeEngineModel(
        category: String,
        name: String,
        success: Boolean,
        status: String,
        duration: Long
    ): EngineItem {
        val engineItem = EngineItem()
        engineItem.category = category
        engineItem.name = name
        engineItem.success = success
        engineItem.status = status
        engineItem.duration = duration
        return engineItem
    }

    /**
     * Wraps the single item in a one-element PerformanceList and builds the same config as
     * getTrackConfig. extra has no default, so callers that use named defaults for the page fields
     * must still pass it.
     */
    fun trackPerformance(
        item: PerformanceItem,
        pageUrl: String = "undefined",
        moduleName: String = "undefined",
        moduleVersion: String = "undefined",
        extra: MutableMap<String, String>
    ) {
        val list = PerformanceList()
        list.add(item)
        val trackConfig = TrackConfig()
        trackConfig.projectName = "DRN-day-day-up"
        trackConfig.frameworkName = "DRN"
        trackConfig.frameworkVersion = "0.7403.303"
        trackConfig.engineName = "RN"
        trackConfig.engineVersion = "0.7403.303"
        trackConfig.pageUrl = pageUrl
        trackConfig.moduleName = moduleName
        trackConfig.moduleVersion = moduleVersion
        trackPerformance(list = list, trackConfig = trackConfig, extra = extra)
    }

    private fun trackPerformance(
        list: PerformanceList,
        trackConfig: TrackConfig,
        extra: MutableMap<String, String>
    ) {
        // Maps are merged in order: config first, then performance fields, then extra. On a key
        // clash the later map wins, so an extra entry overrides a config or item field of the same
        // name.
        val map = trackConfig.parseMap()
        val performanceMap = list.parseMap()
        map.putAll(performanceMap)
        map.putAll(extra)
        // Every performance report goes under the single event id "tech_performance_th", whatever
        // the item's category.
        OmegaSDK.trackEvent("tech_performance_th", "性能埋点", map)
    }

    /**
     * errorName, errorCode and errorMessage may be null and go unchanged to OmegaSDK.trackError.
     * The page and module fields have no defaults here, unlike the other entry points.
     */
    fun trackCustomError(
        pageUrl: String,
        moduleName: String,
        moduleVersion: String,
        errorName: String?,
        errorCode: String?,
        errorMessage: String?,
        source: String,
        filters: String,
        extra: String
    ) {
        val trackConfig = TrackConfig()
        trackConfig.projectName = "DRN-day-day-up"
        trackConfig.frameworkName = "DRN"
        trackConfig.frameworkVersion = "0.7403.303"
        trackConfig.engineName = "RN"
        trackConfig.engineVersion = "0.7403.303"
        trackConfig.pageUrl = pageUrl
        trackConfig.moduleName = moduleName
        trackConfig.moduleVersion = moduleVersion
        val map = trackConfig.parseMap()
        // These keys are written after parseMap, so they replace any same-named entry from the
        // config.
        map["o_source"] = source
        map["o_extra"] = extra
        map["filters"] = filters
        OmegaSDK.trackError(errorName, errorCode, errorMessage, map)
    }
}
