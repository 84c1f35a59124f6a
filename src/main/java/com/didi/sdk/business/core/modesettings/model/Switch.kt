package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A setting the driver turns on or off: the server sends is_open as 1 (on) or 0 (off). */
open class Switch : Serializable {
    @SerializedName("is_open")
    var open: Int = 0

    fun isOpen(): Boolean = open == 1
}
