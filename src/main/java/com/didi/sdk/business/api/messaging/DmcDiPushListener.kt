/*
 * Declares a generic callback that receives typed DmcMsg payloads and names the message types it
 * handles as an array.
 */
package com.didi.sdk.business.api.messaging

import com.didi.sdk.business.api.messaging.model.DmcMsg
import com.didichuxing.foundation.contract.annotation.ApiContract

/**
 * 推送消息监听接口
 *
 */
@ApiContract
interface DmcDiPushListener<T> {

    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)

    fun getTargetMsgTypes(): IntArray
}
