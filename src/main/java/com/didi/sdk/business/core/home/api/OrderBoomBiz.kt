/*
 * Builds and sends the order boom requests. Each suspend method switches to the IO dispatcher and
 * builds a NetRequest naming a server method. It adds the current city id from LocationProvider
 * and the session token, then passes the request to the shared NetRequestSender with the caller's
 * callback. Results come back only through that callback, since every method returns Unit. The
 * class keeps no state, so its methods can be called in any order and on a shared instance.
 */
package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didi.sdk.foundation.tools.PushTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderBoomBiz {

    /**
     * Sends only the city id and user params, with no date or range.
     */
    suspend fun requestPrivilegeChart(callback: NetRequestCallback<PrivilegeChartResponse>) {
        withContext(Dispatchers.IO) {
            val request: NetRequest = NetRequest.Builder()
                .method("dOrderBoom")
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .addUserParams(UserSession.getInstance().token)
                .build()

            NetRequestSender.getInstance().send(request, callback)
        }
    }

    /**
     * boomDate and boomRange are passed through as given, with no check or formatting here.
     */
    suspend fun requestPrivilegeList(
        boomDate: String,
        boomRange: String,
        callback: NetRequestCallback<PrivilegeListResponse>
    ) {
        withContext(Dispatchers.IO) {
            val request: NetRequest = NetRequest.Builder()
                .method("dOrderBoomPrivilege")
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .addUserParams(UserSession.getInstance().token)
                .build()

            NetRequestSender.getInstance().send(request, callback)
        }
    }

    suspend fun requestAddNotice(
        boomDate: String,
        boomRange: String,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        withContext(Dispatchers.IO) {
            // The push permission is read on each call, so the notice carries the setting at the
            // moment it is sent.
            val request: NetRequest = NetRequest.Builder()
                .method("dOrderBoomNotice")
                // sent as 1 / 0 rather than a boolean
                .addParam("is_allow_out_push", if (PushTools.isAllowOutPush()) 1 else 0)
                .addParam("boom_date", boomDate)
                .addParam("boom_range", boomRange)
                .addParam("city_id", LocationProvider.getInstance().cityId)
                .addUserParams(UserSession.getInstance().token)
                .build()

            NetRequestSender.getInstance().send(request, callback)
        }
    }
}
