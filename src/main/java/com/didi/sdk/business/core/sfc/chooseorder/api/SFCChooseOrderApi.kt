/*
 * Sends the choose-order page's two requests. Each names one travel by travel_id and carries the
 * user's session token, and the NetRequestCallback given receives the typed answer.
 */
package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender

/** The choose-order page's requests, each about one travel. */
object SFCChooseOrderApi {
    fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) =
        send("sfc/chooseOrder/page", travelId, callback)

    fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<PreCancelTravelInfoResponse>) =
        send("sfc/travel/preCancelInfo", travelId, callback)

    /**
     * Both requests differ only in method name and answer type, so T ties the callback to the
     * response class the caller expects.
     */
    private fun <T> send(api: String, travelId: String, callback: NetRequestCallback<T>) {
        val request = NetRequest.Builder().method(api)
            .addParam("travel_id", travelId)
            .addUserParams(UserSession.getInstance().token)
            .build()
        NetRequestSender.getInstance().send(request, callback)
    }
}
