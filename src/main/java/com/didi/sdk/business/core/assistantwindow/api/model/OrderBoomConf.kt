package com.didi.sdk.business.core.assistantwindow.api.model

import com.google.gson.annotations.SerializedName

/** The order-peak ranges of the driver's city (epoch seconds, ordered by end) and the advance window (seconds). */
data class OrderBoomConf(
    @SerializedName("time_diff") val timeDiff: Long? = null,
    @SerializedName("ranges") val ranges: List<BoomRange>? = null,
) {
    data class BoomRange(
        @SerializedName("start_time") val startTime: Long? = null,
        @SerializedName("end_time") val endTime: Long? = null,
    )
}
