package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** A list of carpool orders open to the driver. */
class SFCOrderResponse(val data: Data?) : BaseNetResponse() {
    class Data(val list: List<Order>?)

    class Order(val oid: String?, @SerializedName("order_type") val orderType: Int, val from: String?, val to: String?)
}
