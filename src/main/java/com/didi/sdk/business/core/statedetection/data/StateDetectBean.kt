package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the state detection found about the driver. */
class StateDetectBean {
    /** A strong block: a state that stops taking orders, with an optional button that opens its url. */
    class StrongInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("desc") val desc: String?,
        @SerializedName("button_info") val buttonInfo: ButtonInfo?
    ) : Serializable

    class ButtonInfo(@SerializedName("text") val text: String?, @SerializedName("url") val url: String?) : Serializable
}
