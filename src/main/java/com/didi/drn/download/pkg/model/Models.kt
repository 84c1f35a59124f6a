package com.didi.drn.download.pkg.model

/** A preset bundle shipped as assets/DRNBundles/<bundleName>@<version>.zip. */
class AssetBundleModel {
    var bundleName: String? = null
    var version: String? = null
    var fileName: String? = null
}

/** A bundle zip to fetch from [url], checked against [md5]. */
class DownloadModel {
    var name: String = ""
    var version: String = ""
    var url: String? = null
    var md5: String? = null
    var size: Long = 0
    var priority: Int = 0
}
