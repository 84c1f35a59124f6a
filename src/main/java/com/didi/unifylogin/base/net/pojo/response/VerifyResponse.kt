package com.didi.unifylogin.base.net.pojo.response

import com.didi.sdk.foundation.net.BaseNetResponse

/** A passed verification: the sign-in ticket the login is made with. */
class VerifyResponse : BaseNetResponse() {
    var data: Data? = null

    class Data(val ticket: String? = null)
}
