package com.draberio.bundle.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.didi.drn.download.pkg.utils.CoroutineUtils
import com.draberio.bundle.manager.core.AssetBundleProcessor
import com.draberio.bundle.manager.core.BundleInfoStore
import com.draberio.bundle.manager.core.DRNUpdater
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.utils.getForeBackInterval
import com.draberio.bundle.manager.utils.getPollingInterval
import com.draberio.bundle.manager.utils.isAllowBundleManagerInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The bundle manager's start: preset bundles, then update checks by polling and on coming to the foreground. */
object BundleManagerContext {
    object ContextProvider {
        internal lateinit var appContext: Context

        fun context(): Context = appContext
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineUtils.context())
    private var job: Job? = null
    @Volatile private var lastCheck = 0L
    private var started = 0

    /** Only keeps the context while the remote switch forbids the rest; returns the job that installs presets and then polls. */
    fun init(app: Application): Job? {
        ContextProvider.appContext = app
        if (!isAllowBundleManagerInit()) return null
        BundleInfoStore.load()
        lastCheck = SystemClock.elapsedRealtime()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (started++ == 0) onForeground()
            }

            override fun onActivityStopped(activity: Activity) {
                started--
            }

            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        job?.cancel()
        started = 0
        job = scope.launch {
            AssetBundleProcessor().handle()
            while (true) {
                delay(getPollingInterval())
                checkUpdates()
            }
        }
        return job
    }

    /** Back in the foreground: check again unless the last check is more recent than the minimum interval. */
    private fun onForeground() {
        if (SystemClock.elapsedRealtime() - lastCheck >= getForeBackInterval()) scope.launch { checkUpdates() }
    }

    /** Asks the server about every installed bundle and updates each one it has a different version of. */
    private suspend fun checkUpdates() {
        lastCheck = SystemClock.elapsedRealtime()
        val installed = BundleInfoStore.bundleInfos().associate { it.name to it.version }
        BundleRepository().fetchBundles(BundleInfoStore.bundleInfos())?.data?.bundles
            ?.filter { installed[it.name].let { v -> v != null && v != it.version } }
            ?.forEach { DRNUpdater.checkUpdateSingleBundle(it.name) }
    }
}
