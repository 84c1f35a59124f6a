package com.didi.sdk.business.core.carstatus.api.boom.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What an order-peak intercept is about: the peak's date and time range. */
class HookInfoBoom(
    @SerializedName("boom_date") val boomDate: String? = null,
    @SerializedName("boom_range") val boomRange: String? = null,
) : Serializable {
    /** One privilege of the peak; the parts of content in {braces} are highlighted. */
    class PrivilegeInfo(val title: String? = null, val content: String? = null, val tags: List<String>? = null)
}
