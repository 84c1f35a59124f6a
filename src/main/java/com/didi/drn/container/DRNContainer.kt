/*
 * Declares the contract for a React Native host container, extending the messenger and container
 * interfaces with surface creation, argument fetching, an integer container state and a business
 * delegate. Several hooks (rendering, performance, engine and reload state) have default bodies
 * that only log and return neutral values, so implementers override just what they use. Methods
 * without bodies, such as attachReactNative, fetchArguments and the state and delegate accessors,
 * must be supplied by every implementer.
 */
package com.didi.drn.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.didi.drn.api.DRNMessenger
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.util.Logger
import com.facebook.drn.api.RNContainer
import com.facebook.react.ReactHost
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.interfaces.fabric.ReactSurface
import org.json.JSONException
import org.json.JSONObject

interface DRNContainer : DRNMessenger, RNContainer {

    /**
     * attach ReactNative with a built ReactHost
     */
    fun attachReactNative(reactHost: ReactHost)

    /**
     * create a ReactSurface in the given parent, null by default
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: Bundle?,
        startTime: Long
    ): ReactSurface? {
        // By default no surface is created, so callers must handle a null result unless the
        // implementer overrides this.
        return null
    }

    /**
     * Overload that takes initial props as a native map instead of a Bundle; it also returns null
     * unless overridden.
     */
    fun createSurface(
        context: Context,
        parent: ViewGroup,
        moduleName: String,
        initialProps: WritableNativeMap?,
        startTime: Long
    ): ReactSurface? {
        return null
    }

    /**
     * @throws JSONException make sure the [args] is valid
     */
    @Throws(JSONException::class)
    fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?)

    /**
     * The companion defines RN_CONTAINER_STATE_NORMAL as 1 and RN_CONTAINER_STATE_ERROR as -1 for
     * this value.
     */
    fun getContainerState(): Int

    fun setContainerState(state: Int)

    /**
     * set business delegate to RN
     */
    fun setDelegate(delegate: DRNBusinessDelegate)

    /**
     * get business delegate from RN
     */
    fun getDelegate(): DRNBusinessDelegate?

    // DRNMessenger
    override fun getReactHost(): ReactHost?
    override fun getCurrentContext(): Context? {
        return null
    }

    fun onRenderSuccess() {
        Logger.log("onRenderSuccess default impl...")
    }

    fun onPerformanceItem(item: String, time: Long): Map<String, Long> {
        Logger.log("onPerformanceItem default impl...,with: item = $item, time = $time")
        // The default returns a new empty map, so callers get no timings unless this is
        // overridden.
        return mutableMapOf()
    }

    fun onEngineState(state: DRNInstanceState) {
        Logger.log("onEngineState default impl...")
    }

    fun getCurEngineState(): DRNInstanceState {
        Logger.log("getCurEngineState default impl...")
        return DRNInstanceState.UNKNOWN
    }

    fun getReloadState(): Boolean {
        Logger.log("getReloadState default impl...")
        return false
    }

    /**
     * The internal constants are visible only inside this module, while DRN_CONTAINER_DELEGATE and
     * DRN_INSTANCE_CONFIG are public.
     */
    companion object {
        internal const val DRN_CALL_JS_EVENT = "DRN_CALL_JS_EVENT"
        const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
        internal const val RN_CONTAINER_STATE_NORMAL = 1
        internal const val APP_ACTIVE = "APP_ACTIVE"
        const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
        internal const val RN_CONTAINER_STATE_ERROR = -1
        internal const val RN_CONTAINER_APPEAR = "RN_CONTAINER_APPEAR"
        internal const val APP_BACKGROUND = "APP_BACKGROUND"
        internal const val RN_CONTAINER_DISAPPEAR = "RN_CONTAINER_DISAPPEAR"
    }
}
