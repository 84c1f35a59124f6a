/*
 * Converts a BundleInfo into a download model, and lets a result callback receive a result that is
 * built inline.
 */
package com.draberio.bundle.manager.utils

import com.didi.drn.download.pkg.model.DownloadModel
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult

/**
 * Copies name, version, url, md5, size and priority; other DownloadModel fields keep whatever the
 * constructor sets.
 */
internal fun BundleInfo.transToDownloadModel(): DownloadModel {
    val downloadModel = DownloadModel()
    downloadModel.name = name
    downloadModel.version = version
    downloadModel.url = url
    downloadModel.md5 = md5
    downloadModel.size = size
    downloadModel.priority = priority
    return downloadModel
}

/** Builds a result with [result] and passes it to this callback. */
internal fun ((DRNBundleResult) -> Unit).result(result: DRNBundleResult.() -> Unit) {
    // Each call creates a fresh result, which the lambda fills before the callback runs once.
    val drnBundleResult = DRNBundleResult()
    result.invoke(drnBundleResult)
    this.invoke(drnBundleResult)
}
