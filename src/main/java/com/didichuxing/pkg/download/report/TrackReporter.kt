/*
 * Builds PTracker instances and extra-parameter maps for reporting offline package events. Every
 * map gets o_xenv from PkgDownload's provider, so that provider must be available before any call
 * here.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackModel
import com.didichuxing.pkg.download.core.PkgDownload

/**
 * 一些获取埋点 Tracker 的可能需要用到的 API
 */
object TrackReporter {
    /**
     * Returns a new map on each call; o_pkgtype is added only when pkgType is neither null nor
     * empty, which is why the non-null assertion below cannot throw.
     */
    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extraMap = hashMapOf<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            extraMap["o_pkgtype"] = pkgType!!
        }
        extraMap["o_xenv"] = PkgDownload.getProvider().getXenv()
        return extraMap
    }

    /**
     * Name and sdkVersion are always set; null or empty arguments leave the matching TrackModel
     * fields at their defaults.
     */
    internal fun track(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val trackModel = TrackModel().apply {
            name = "Offline"
            sdkVersion = "1.9.4"
            if (!TextUtils.isEmpty(moduleName)) {
                this.moduleName = moduleName
            }
            if (!TextUtils.isEmpty(moduleVersion)) {
                this.moduleVersion = moduleVersion
            }
            if (!TextUtils.isEmpty(resource)) {
                this.resource = resource
            }
        }
        return PTracker(trackModel)
    }

    /**
     * Unlike getExtraMap, the start event map holds only o_xenv, never a package type.
     */
    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val map = hashMapOf<String, Any>()
        map["o_xenv"] = PkgDownload.getProvider().getXenv()
        track.trackCommonEngineStart(indicator, map)
    }

    /**
     * errorMsg and errorCode default to empty and 0, so a success report needs only the flag.
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        val map = hashMapOf<String, Any>()
        map["o_xenv"] = PkgDownload.getProvider().getXenv()
        track.trackCommonEngineEnd(indicator, success, errorMsg, errorCode, map)
    }
}
