/*
 * Declares a callback that receives a push message as a nullable string and names the single
 * message type it wants.
 */
package com.didi.sdk.business.api.messaging

import com.didichuxing.foundation.contract.annotation.ApiContract

/**
 * 公版推送消息监听接口
 */
@ApiContract
interface CommonDiPushListener {
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
    fun getTargetMsgType(): Int
}
