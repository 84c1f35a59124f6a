/*
 * Reads the broadorder cache expiry from the kfdriver_broadorder_cache toggle: initialization
 * registers an update callback and also applies the returned toggle, both through refreshConfig.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApolloService
import com.didi.sdk.business.api.LogService
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
 * 抢单缓存apollo开关
 */
object BroadCacheApollo {

    private const val TAG = "BroadCacheApollo"

    /**
     * 抢单缓存过期时间，以秒为单位
     */
    private var cacheExpireTimeSecond = 0

    /**
     * 缓存过期时间的默认值，以秒为单位
     */
    private const val MAX_ORDER_LIFE_SECOND = 3600

    init {
        ApolloService.getInstance()
            .getToggle("kfdriver_broadorder_cache") { toggle: IToggle ->
                refreshConfig(toggle)
            }
            .also {
                // Applies the toggle returned by getToggle now, without waiting for the callback.
                refreshConfig(it)
            }
    }

    /**
     * 获取缓存过期时间，以毫秒为单位
     */
    @JvmStatic
    fun getCacheExpireTimeMs(): Long {
        // Widening to Long before multiplying avoids Int overflow; the default 3600 gives 3600000
        // ms.
        return cacheExpireTimeSecond.toLong() * 1000
    }

    private fun refreshConfig(toggle: IToggle) {
        // Without the parameter this uses 3600 seconds.
        cacheExpireTimeSecond = toggle.getExperiment()
            .getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        LogService.getInstance()
            .log(
                TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond"
            )
    }
}
