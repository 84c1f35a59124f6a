/*
 * Loads a DRN page on create. It merges the launch intent's JSON config with the URI's query
 * parameters and asks the bundle manager for the bundle. It then either starts a React host and
 * surface on that bundle or shows a retry view. A countdown timer races the bundle fetch:
 * whichever of success, error or timeout arrives first while the engine state is LOADING takes
 * effect, and the later ones return early because the state has moved on. Lifecycle callbacks are
 * forwarded to the React host, and a retry tap runs reload, which stops the surface and loads
 * again.
 */
package com.didi.drn.container

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.business.delegate.LoadResult
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.router.adapter.Const as Router
import com.didi.drn.util.Const
import com.didi.drn.util.CountDownTimer
import com.didi.drn.util.Logger
import com.didi.drn.util.TrackProvider
import com.didi.sdk.foundation.drn.container.IRNContainer
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.draberio.bundle.manager.core.GetBundleProcessor
import com.draberio.bundle.manager.core.GetBundleStatus
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.drn.trace.DRNTrace
import com.facebook.react.ReactHost
import com.facebook.react.interfaces.fabric.ReactSurface
import com.facebook.react.standin.StandInReactHost
import com.peltelin.driver.R
import org.json.JSONObject

/**
 * The default DRN page container (opened by drn://router/page?drnBundle=..&drnPage=..): gets the page's
 * bundle from the bundle manager, runs its module on a React host, and shows a retry view when loading
 * fails, outlasts the configured timeout, or the DRN switch (as read at the start) is off.
 */
class DRNActivity : Activity(), DRNContainer, IRNContainer {
    private val info = DRNInstanceInfo()
    private var reactHost: ReactHost? = null
    private var surface: ReactSurface? = null
    private var delegate: DRNBusinessDelegate? = null
    private var containerState = DRNContainer.RN_CONTAINER_STATE_NORMAL
    /**
     * Gates onLoadSuccess and onLoadError: they act only while it is LOADING.
     */
    private var engineState = DRNInstanceState.UNKNOWN
    /**
     * Set from the bundle meta in onLoadSuccess; while it is still empty, errors report the
     * version as undefined.
     */
    private var version = ""
    private var timer: CountDownTimer? = null
    /**
     * Taken when the activity object is constructed, so the reported first-paint time includes the
     * bundle fetch and host start, and reload does not reset it.
     */
    private val startTime = SystemClock.elapsedRealtime()
    private lateinit var root: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        root = FrameLayout(this).also { setContentView(it) }
        val args = JSONObject(intent.getStringExtra(DRNContainer.DRN_INSTANCE_CONFIG) ?: "{}")
        // Query parameters only fill keys the JSON lacks, so the extra wins on a clash; config
        // {drnBundle:a} with ?drnBundle=b&drnPage=home gives bundle a and page home.
        intent.data?.let { uri -> uri.queryParameterNames.forEach { if (!args.has(it)) args.put(it, uri.getQueryParameter(it)) } }
        fetchArguments(info, args)
        DRNTrace.getInstance().trace(Const.PAGE_VIEW, mapOf("bundle" to info.bundleName, "module" to getModuleName()))
        load()
    }

    private fun load() {
        setContainerState(DRNContainer.RN_CONTAINER_STATE_NORMAL)
        onEngineState(DRNInstanceState.LOADING)
        // LOADING is set just before this, so the onLoadError call passes its gate and shows the
        // retry view; no timer or fetch is started.
        if (!DriverDRNApollo.enable()) return onLoadError(LoadResult(-1, "DRN is switched off"))
        // Timeout comes from the load_timeout_ms param of TIMEOUT_TOGGLE, with 10,000 ms passed as
        // the default value.
        val timeout = DRNTrace.getInstance().getApolloExperimentIntValue(TIMEOUT_TOGGLE, "load_timeout_ms", 10_000)
        timer = object : CountDownTimer(timeout.toLong()) {
            override fun onFinish() = onLoadError(LoadResult(-1, "timeout after $timeout ms"))
        }.start()
        GetBundleProcessor().getBundle(info.bundleName) { result ->
            val load = LoadResult(result.status, result.message, result.meta)
            // The result is moved to the UI thread before any view is touched; any status other
            // than Success takes the error path.
            runOnUiThread { if (result.status == GetBundleStatus.Success.value()) onLoadSuccess(load) else onLoadError(load) }
        }
    }

    override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {
        drnInstanceInfo.bundleName = args?.optString(Router.DRN_BUNDLE_PARAM).orEmpty()
        drnInstanceInfo.moduleName = args?.optString(Router.DRN_PAGE_PARAM).orEmpty()
        // An empty or missing URL becomes null, which the trackers report as undefined.
        drnInstanceInfo.url = args?.optString(Router.DRN_URL_PARAM)?.ifEmpty { null }
    }

    override fun getModuleName(): String = info.moduleName.ifEmpty { info.bundleName }

    override fun onLoadSuccess(result: LoadResult?) {
        // Ignores a result that arrives after a timeout, an error or destroy has moved the state
        // off LOADING, or after the activity is destroyed.
        if (engineState != DRNInstanceState.LOADING || isDestroyed) return
        timer?.cancel()
        // A success without bundle meta is handled as a load error.
        val meta = result?.meta ?: return onLoadError(result)
        version = meta.version
        // The host gets the paths of the bundle's sub-modules followed by its files; entries whose
        // path is null are dropped.
        attachReactNative(StandInReactHost(this, meta.subModules.mapNotNull { it.path } + meta.files.mapNotNull { it.path }))
        val props = Bundle().apply { putString("pageConfig", DriverDRNApollo.getDrnPageConfig(getModuleName())) }
        surface = createSurface(this, root, getModuleName(), props, startTime)
        // A missing or non-running surface is reported with the bundle manager's code and a render
        // failed message.
        if (surface?.isRunning != true) return onLoadError(LoadResult(result.code, "render failed"))
        onEngineState(DRNInstanceState.RUNNING)
        onRenderSuccess()
        // First paint is timed from activity construction: constructed at 5,000 ms and rendered at
        // 6,200 ms gives 1,200 ms.
        val fcp = TrackProvider.changePerfModel(Const.RENDER_FINISH, Const.PAGE_FCP_NAME, SystemClock.elapsedRealtime() - startTime)
        TrackProvider.trackPerformance(fcp, info.url ?: "undefined", info.bundleName, version, mutableMapOf("o_page" to getModuleName()))
    }

    override fun onLoadError(result: LoadResult?) {
        if (engineState != DRNInstanceState.LOADING || isDestroyed) return
        timer?.cancel()
        setContainerState(DRNContainer.RN_CONTAINER_STATE_ERROR)
        onEngineState(DRNInstanceState.ERROR)
        TrackProvider.trackCustomError(info.url ?: "undefined", info.bundleName, version.ifEmpty { "undefined" }, "drn_load_error",
            result?.code?.toString(), result?.message, "DRNActivity", getModuleName(), "")
        showErrorView(RetryView)
    }

    override fun attachReactNative(reactHost: ReactHost) {
        this.reactHost = reactHost
        reactHost.start()
        reactHost.onHostResume(this)
    }

    /**
     * Returns null without touching the parent when no host is attached; otherwise the surface's
     * view replaces the parent's children before the surface starts.
     */
    override fun createSurface(context: Context, parent: ViewGroup, moduleName: String, initialProps: Bundle?, startTime: Long): ReactSurface? =
        reactHost?.createSurface(context, moduleName, initialProps)?.also { s ->
            parent.removeAllViews()
            s.view?.let { parent.addView(it) }
            s.start()
        }

    override fun showErrorView(errorViewDelegate: ErrorViewDelegate) {
        root.removeAllViews()
        // Replaces everything in the root, including any surface view; a tap on the retry view
        // calls reload with reason retry.
        root.addView(errorViewDelegate.createContentView(this) { reload(this, "retry") })
    }

    override fun reload(context: Context, reason: String): Boolean {
        Logger.log(TAG, " reload ${info.bundleName}: $reason")
        // The old surface is stopped and cleared before load puts the state back to LOADING.
        surface?.stop()
        surface = null
        root.removeAllViews()
        load()
        return true
    }

    override fun acquirePageInfo(): JSONObject = JSONObject().put(Router.DRN_BUNDLE_PARAM, info.bundleName)
        .put(Router.DRN_PAGE_PARAM, getModuleName()).put("version", version).put("state", engineState.name)

    override fun onResume() {
        super.onResume()
        onResume(this)
    }

    override fun onPause() {
        // The host is paused before the activity's own onPause, and on destroy it is torn down
        // before super.onDestroy.
        onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        onDestroy(this)
        super.onDestroy()
    }

    override fun onResume(activity: Activity?) {
        reactHost?.onHostResume(activity)
    }

    override fun onPause(activity: Activity?) {
        reactHost?.onHostPause(activity)
    }

    override fun onDestroy(activity: Activity?) {
        // Cancelling the timer stops a pending timeout, and DESTROYED then makes any late bundle
        // result return at its gate.
        timer?.cancel()
        surface?.stop()
        reactHost?.onHostDestroy(activity)
        onEngineState(DRNInstanceState.DESTROYED)
        DRNTrace.getInstance().trace(Const.PAGE_QUIT, mapOf("bundle" to info.bundleName, "module" to getModuleName()))
    }

    override fun getReactHost(): ReactHost? = reactHost
    override fun getCurrentContext(): Context = this
    override fun getContainerState(): Int = containerState
    override fun setContainerState(state: Int) {
        containerState = state
    }

    override fun setDelegate(delegate: DRNBusinessDelegate) {
        this.delegate = delegate
    }

    override fun getDelegate(): DRNBusinessDelegate? = delegate
    override fun onEngineState(state: DRNInstanceState) {
        engineState = state
    }

    override fun getCurEngineState(): DRNInstanceState = engineState

    /**
     * An error view showing a failure text; a tap anywhere on it runs the container's retry
     * callback.
     */
    private object RetryView : ErrorViewDelegate {
        override fun createContentView(context: Context, onClick: () -> Any): View = TextView(context).apply {
            setText(R.string.drn_load_failed)
            setOnClickListener { onClick() }
        }
    }

    private companion object {
        const val TAG = "DRNActivity"
        /** Remote config holding the page load timeout. */
        const val TIMEOUT_TOGGLE = "switch_drn_init"
    }
}
