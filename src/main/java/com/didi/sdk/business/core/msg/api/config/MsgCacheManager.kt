package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import java.util.concurrent.ConcurrentHashMap

/** The last first page loaded per tab, shown when a refresh of that tab fails. */
class MsgCacheManager private constructor() {
    private val pages = ConcurrentHashMap<Int, PagerInfo>()

    fun saveCache(tabType: Int, info: PagerInfo?) {
        if (info == null) pages.remove(tabType) else pages[tabType] = info
    }

    fun getCache(tabType: Int): PagerInfo? = pages[tabType]

    companion object {
        val instance = MsgCacheManager()
    }
}
