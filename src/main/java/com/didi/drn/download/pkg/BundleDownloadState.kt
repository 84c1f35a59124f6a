package com.didi.drn.download.pkg

enum class BundleDownloadState(val value: Int) { Success(0), Fail(1) }

/** How installing one bundle ended: a [BundleDownloadState] value and, on failure, why. */
class DownloadResult(val state: Int, val message: String? = null)
