/*
 * Groups string constants for push: apollo toggle keys in ApolloToggles and link-state action
 * strings in the outer companion object.
 */
package com.didi.sdk.foundation.push

class PushConstants {

    class ApolloToggles {
        companion object {
            /**
             * apollo
             * 推送连接超时配置开关
             */
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"

            /**
             * apollo
             * 连接通道监控开关
             */
            const val DRIVER_DIPUSH_CONNECT_MONITOR = "kfdriver_dipush_connect_monitor"
        }
    }

    companion object {

        // 连接通道状态
        const val ACTION_PUSH_CONNECTED = "action_link_state_online"
        /**
         * Shares the action_link_state_ prefix with ACTION_PUSH_CONNECTED; the two values differ
         * only in their online or offline suffix.
         */
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
    }
}
