/*
 * Declares a callback that is told whether push starts in offline mode.
 */
package com.didi.sdk.business.api.messaging

import com.didichuxing.foundation.contract.annotation.ApiContract

/**
 * 开启push服务状态处理
 *
 */
@ApiContract
interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
