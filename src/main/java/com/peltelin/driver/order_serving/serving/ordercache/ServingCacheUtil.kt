package com.peltelin.driver.order_serving.serving.ordercache

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider

/** The serving page's cache: when the driver last passed the serving face verification (kept across starts). */
class ServingCacheUtil private constructor() {
    private val prefs get() = AppContextProvider.getInstance().appContext.getSharedPreferences("serving_cache", Context.MODE_PRIVATE)

    val faceVerifiedAt: Long get() = prefs.getLong("face_verified_at", 0)

    fun onFaceVerifySuccess() {
        prefs.edit().putLong("face_verified_at", System.currentTimeMillis()).apply()
    }

    companion object {
        private val instance = ServingCacheUtil()

        @JvmStatic
        fun getInstance() = instance
    }
}
