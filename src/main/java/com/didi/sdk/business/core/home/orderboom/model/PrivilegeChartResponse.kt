package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of dOrderBoom: the order-peak privilege chart of the driver's city. */
class PrivilegeChartResponse : BaseNetResponse() {
    var data: PrivilegeChartData? = null

    class PrivilegeChartData
}
