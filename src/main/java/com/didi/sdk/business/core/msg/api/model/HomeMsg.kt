package com.didi.sdk.business.core.msg.api.model

/** One message of the message box. */
class HomeMsg {
    var msgTabType: Int = 0
}
