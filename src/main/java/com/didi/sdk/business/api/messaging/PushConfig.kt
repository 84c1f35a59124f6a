/*
 * Holds the Application, DMC host, kick-off-error flag and optional callback that push setup
 * takes. The Builder collects these through chained setters. The companion build runs a
 * configuration block on a fresh Builder, then calls its build. The nested callbacks let the
 * business side supply notification titles for connecting, connected and disconnected states, plus
 * extra upload parameters.
 */
package com.didi.sdk.business.api.messaging

import android.app.Application

/**
 * 轻推定义
 *
 * @param app 需要monitor的Application
 * @param pushHost DMC域名
 * @param callback 回调，bu可以用来自动获取通知栏的配置信息
 */
class PushConfig(
    val app: Application,
    val pushHost: String,
    val needHandleKickOffError: Boolean,
    val callback: Callback?
) {
    interface Callback {

        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    /**
     * 通知栏配置提供者
     */
    interface NotificationConfigProvider {

        /**
         * 获取推送通道连接时 通知栏标题
         */
        fun getPushConnectingTitle(): String

        /**
         * 获取推送通道连接成功时 通知栏标题
         */
        fun getPushConnectedTitle(): String

        /**
         * 获取推送通道连接断开时 通知栏标题
         */
        fun getPushDisconnectedTitle(): String
    }

    class Builder {

        /**
         * Must be set through app() before build(), or reading this lateinit field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        /**
         * Unset options keep these defaults: empty host, false flag, null callback.
         */
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun pushHost(pushHost: String): Builder {
            this.pushHost = pushHost
            return this
        }

        fun needHandleKickOffError(needHandleKickOffError: Boolean): Builder {
            this.needHandleKickOffError = needHandleKickOffError
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }

    }

    companion object {
        /**
         * Lets callers write PushConfig.build { app(a); pushHost(h) }, where app must be among the
         * calls in the block.
         */
        inline fun build(block: Builder.() -> Unit): PushConfig {
            return Builder().run {
                block()
                build()
            }
        }
    }
}
