/*
 * Sends a sign-agreement request for a given scene and document, tagged with the current city,
 * through the shared network manager. The result reaches the caller only through the supplied
 * callback, not as a return value.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.Request
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SignAgreementBiz {
    @JvmStatic
    suspend fun requestSignAgreement(
        scene: String,
        docId: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // Building and sending run on the IO dispatcher, so callers on the main thread can invoke
        // this safely.
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url("dSignAgreement/index")
                .param("scene", scene)
                .param("doc_id", docId)
                .cityId(CityInfo.getInstance().getCityId())
                .build()
            NetManager.getInstance().send<BaseNetResponse>(request, callback)
        }
    }
}
