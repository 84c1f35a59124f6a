package com.didi.unifylogin.base.net.pojo.response

import com.didi.sdk.foundation.net.BaseNetResponse

/** The verify types the sign-in service offers an account; the first is the common one. */
class GetVerifyTypesResponse : BaseNetResponse() {
    var data: List<Data>? = null

    class Data(val type: Int = 0, val name: String? = null)
}
