/*
 * Gson fills grayStyle from the JSON field gray_style; it stays false when the field is absent,
 * and data is null when the whole object is absent.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The server's answer to getIndexGrayStyle. */
class GrayStyleResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        @SerializedName("gray_style")
        private var grayStyle = false

        fun isGrayStyle() = grayStyle
    }
}
