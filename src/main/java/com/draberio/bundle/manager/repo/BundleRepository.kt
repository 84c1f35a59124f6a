/*
 * Each query builds its request model and runs the service call inside call(), which turns any
 * thrown Exception into a logged null, so callers check for null and then the response code.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest
import com.draberio.bundle.manager.utils.log.BundleLogger

/** Bundle server queries; a failed call is logged and answers null. */
class BundleRepository {
    suspend fun fetchBundleInfo(name: String, version: String): DRNResponse<SingleBundle>? = call {
        RetrofitClient.bundleService.fetchSingleBundle(SingleBundleRequest(name, version))
    }

    suspend fun fetchBundles(bundles: Collection<BundleInfo>): DRNResponse<BatchBundle>? = call {
        // Each bundle is sent with its name and current version.
        RetrofitClient.bundleService.fetchBundles(BundleRequest(bundles.map { SingleBundleRequest(it.name, it.version) }))
    }

    /**
     * Being inline lets the block make suspending calls from the suspend functions above.
     */
    private inline fun <T> call(block: () -> T): T? = try {
        block()
    } catch (e: Exception) {
        BundleLogger.e("bundle server: $e")
        null
    }
}
