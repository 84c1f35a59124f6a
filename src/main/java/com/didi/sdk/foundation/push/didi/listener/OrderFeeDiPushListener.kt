package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.messaging.PushCallback
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2

/** Listener of the real-time fee push of an order in service. */
abstract class OrderFeeDiPushListener :
    PushCallback<OrderRealtimeFeeReqV2>(MsgType.kMsgTypeOrderRealtimeFeeReqV2.value, OrderRealtimeFeeReqV2::class.java)
