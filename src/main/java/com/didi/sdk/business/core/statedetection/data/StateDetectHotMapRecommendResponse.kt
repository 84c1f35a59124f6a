package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.business.api.MapServiceProvider
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The state detection's hot-map recommendation: a card of hot areas the driver can drive to. */
class StateDetectHotMapRecommendResponse {
    class RecommendData(
        @SerializedName("head_icon") val headIcon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("items") val items: List<Item>?
    ) : Serializable {
        /** A hot area: its name, a line about it and where to navigate to. */
        class Item(
            @SerializedName("name") val name: String?,
            @SerializedName("desc") val desc: String?,
            @SerializedName("nav_info") val navInfo: MapServiceProvider.NavInfo?
        ) : Serializable {
            @Transient
            var divider = false

            fun setShowDivider(show: Boolean) {
                divider = show
            }
        }
    }
}
