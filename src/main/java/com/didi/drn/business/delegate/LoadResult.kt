package com.didi.drn.business.delegate

import com.draberio.bundle.manager.model.DrnBundleMeta

/** Outcome of loading a page's bundle: the bundle manager's status code and message, and the bundle on success. */
class LoadResult(val code: Int, val message: String?, val meta: DrnBundleMeta? = null)
