package com.didi.sdk.business.core.msg.api

/** Speech of message-center messages; the app registers its interceptor for SPI. */
class MsgTTSInterceptorServiceProvider {
    abstract class IMsgCenterTTSInterceptor {
        /** True: the message is not spoken. */
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }
}
