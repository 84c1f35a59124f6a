/*
 * Asks the repository for one bundle's latest info. When the response code is zero, it hands the
 * returned name and version to BundleLoader with the flag false, and only logs the outcome.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.repo.BundleRepository
import com.draberio.bundle.manager.utils.log.BundleLogger

object DRNUpdater {
    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val bundleRepo = BundleRepository()
        val response = bundleRepo.fetchBundleInfo(bundleName, "")
        // A null response and any nonzero code both take the error log; a success with null data
        // does nothing.
        if (response != null && response.code == 0) {
            response.data?.let { bundleData ->
                BundleLoader.loadBundle(bundleData.name, bundleData.version, false) {
                    BundleLogger.i("bundle异步更新结果，" + "$it")
                }
            }
        } else {
            BundleLogger.e("checkUpdateSingleBundle, fetch 接口response = null")
        }
    }
}
