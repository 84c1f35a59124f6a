/*
 * Entry points for loading a bundle by name. They check the name, then pass it to BundleLoader
 * with an empty version and the flag true, forwarding the caller's callback unchanged.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.utils.result

class GetBundleProcessor {

    /**
     * 加载bundle入口
     */
    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        // An empty name reports MissParams through the callback and never reaches the loader.
        if (bundleName.isEmpty()) {
            callback.result {
                status = GetBundleStatus.MissParams.value()
                message = "bundleName是空"
            }
            return
        }
        // 加载bundle
        BundleLoader.loadBundle(bundleName, "", true, callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        // Same path as getBundle, but with the fixed name "drn-base" and no empty-name check.
        BundleLoader.loadBundle("drn-base", "", true, callback)
    }
}
