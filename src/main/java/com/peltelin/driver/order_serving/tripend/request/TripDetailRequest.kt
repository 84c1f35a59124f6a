/*
 * request sends one "dTripDetail" call with the order id, the optional travel id and both flags.
 * The typed reply goes straight to the callback, and nothing is kept here.
 */
package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/** Fetches a finished trip's detail; its evaluation only when needEvaluate. */
class TripDetailRequest {
    fun request(oid: String, travelId: String?, needEvaluate: Boolean, isTravel: Boolean,
                callback: NetRequestCallback<NTripDetailResponse>) {
        NetRequestSender.getInstance().send(NetRequest.Builder().setApiName("dTripDetail").addParam("oid", oid)
            .addParam("travel_id", travelId).addParam("need_evaluate", needEvaluate).addParam("is_travel", isTravel)
            .build(), callback)
    }
}
