package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The dDrunkReminder reply: whether to remind the driver of a drunk passenger, and the words. */
class DrunkWakeInfo : BaseNetResponse() {
    var data: Data? = null

    class Data {
        /** 1: the passenger may be drunk; remind the driver. */
        var remind = 0
        var text: String? = null
    }
}
