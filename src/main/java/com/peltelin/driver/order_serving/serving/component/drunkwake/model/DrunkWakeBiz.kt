/*
 * Builds a POST to the "dDrunkReminder" API on the current session's server URL with the order id
 * as "order_id", and hands the send to AsyncDispatcher.dispatch. The response reaches the caller
 * only through the given callback, typed as DrunkWakeInfo.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.NetRequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.tools.utils.AsyncDispatcher

/**
 * 酒后代驾提醒 网络请求
 */
class DrunkWakeBiz {

    companion object {

        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            // The server URL and request are built inside the dispatched block, so the URL is read
            // when the block runs, not when this method is called.
            AsyncDispatcher.dispatch {
                NetRequestSender.getInstance().send(
                    NetRequestBuilder.Builder()
                        .setUrl(UserSession.getInstance().getServerUrl())
                        .setApi("dDrunkReminder")
                        .setRequestType(NetRequestType.POST)
                        .addParam("order_id", orderId)
                        .build(), callback
                )
            }
        }
    }

}
