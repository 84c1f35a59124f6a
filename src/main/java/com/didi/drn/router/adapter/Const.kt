/*
 * Holds compile-time string constants for the router adapter: parameter names, a scheme host and
 * path, and a default container class.
 */
package com.didi.drn.router.adapter

object Const {
    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN = "drn"
    const val SCHEME_DRN_HOST = "router"
    const val DRN_URL_PARAM = "drnUrl"
    const val SCHEME_DRN_PATH = "/page"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"
    const val DRN_URLS_PARAM = "drnURLs"
    const val DRN_PAGE_PARAM = "drnPage"
    /**
     * A fully qualified class name stored as a string, not a class reference.
     */
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"

    const val DRN_DEV_PATH = "dev"
}
