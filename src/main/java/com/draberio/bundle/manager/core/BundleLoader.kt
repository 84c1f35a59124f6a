package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.BundleDownloader
import com.didi.drn.download.pkg.utils.CoroutineUtils
import com.draberio.bundle.manager.BundleManagerContext.ContextProvider
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.utils.transToDownloadModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Finds a bundle on the device or downloads it from the bundle server, and answers with its meta. */
object BundleLoader {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineUtils.context())

    /**
     * An empty [version] means the latest. With [useLocal] an installed copy answers at once;
     * otherwise the server is asked which version to have. The callback runs on a worker thread.
     */
    fun loadBundle(bundleName: String, version: String, useLocal: Boolean, callback: (DRNBundleResult) -> Unit) {
        scope.launch { callback(load(bundleName, version, useLocal)) }
    }

    private suspend fun load(name: String, version: String, useLocal: Boolean): DRNBundleResult {
        val local = BundleInfoStore.find(name, version)
        if (useLocal && local != null) return ready(local)
        val remote = BundleRepository().fetchBundleInfo(name, version)?.takeIf { it.code == 0 }?.data
            ?: return local?.let { ready(it) } ?: result(GetBundleStatus.FetchFail, "no bundle info for $name")
        BundleInfoStore.find(remote.name, remote.version)?.let { return ready(it) }
        val downloaded = BundleDownloader.downloadAsync(ContextProvider.context(), remote.transToDownloadModel()).await()
        if (downloaded.state != BundleDownloadState.Success.value) {
            return result(GetBundleStatus.DownloadFail, downloaded.message)
        }
        BundleInfoStore.save()
        return ready(remote)
    }

    private fun ready(info: BundleInfo): DRNBundleResult = MetaParser.getBundleListResult(info.name, info.version)
        ?.let { DRNBundleResult(GetBundleStatus.Success.value(), "${info.name}@${info.version}", it) }
        ?: result(GetBundleStatus.MetaFail, "no meta for ${info.name}@${info.version}")

    private fun result(status: GetBundleStatus, message: String?) = DRNBundleResult(status.value(), message)
}
