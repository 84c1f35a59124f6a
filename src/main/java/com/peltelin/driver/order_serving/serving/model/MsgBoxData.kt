package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The dGetSceneMsg reply: the message shown to the driver for one scene of an order. */
class MsgBoxData : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null
        var content: String? = null
    }
}
