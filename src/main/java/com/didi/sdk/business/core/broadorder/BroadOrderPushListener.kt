package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.messaging.CommonDiPushListener
import com.didi.sdk.business.api.messaging.MessageBus
import com.didi.sdk.tools.utils.ThreadUtils
import org.json.JSONObject

/** Broadcast orders from the push channel ({"order_no": ...}), handed to [BroadOrderManager] on the main thread. */
class BroadOrderPushListener : CommonDiPushListener {
    override fun onReceived(msg: String?) {
        val orderNo = JSONObject(msg ?: return).optString("order_no")
        if (orderNo.isNotEmpty()) ThreadUtils.runOnUiThread { BroadOrderManager.instance().receive(orderNo) }
    }

    override fun getTargetMsgType() = MessageBus.Cmd.notify
}
