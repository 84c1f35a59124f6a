package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** What cancelling a travel would touch: the orders already in it. */
class PreCancelTravelInfoResponse(val data: Data?) : BaseNetResponse() {
    class Data(@SerializedName("travel_id") val travelId: String?, @SerializedName("order_count") val orderCount: Int)
}
