package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The choose-order page of a travel: the orders the driver may still add to it. */
class SFCChooseOrderResponse(val data: Data?) : BaseNetResponse() {
    class Data(
        @SerializedName("travel_id") val travelId: String?,
        @SerializedName("order_list") val orderList: List<SFCOrderResponse.Order>?
    )
}
