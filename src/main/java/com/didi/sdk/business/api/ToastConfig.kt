/*
 * Bundles the Application with a toast style value. The companion build creates a Builder, runs
 * the caller's block on it, then turns the builder's current values into a ToastConfig.
 */
package com.didi.sdk.business.api

import android.app.Application

class ToastConfig(
    val app: Application,
    @ToastStyle val toastStyle: Int
) {

    companion object {
        fun build(block: Builder.() -> Unit): ToastConfig {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    class Builder {

        /**
         * setApp must be called before build, or reading this uninitialized property throws.
         */
        private lateinit var app: Application

        @ToastStyle
        private var toastStyle: Int = ToastStyle.KF

        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setToastStyle(@ToastStyle toastStyle: Int) :Builder{
            this.toastStyle = toastStyle
            return this
        }

        fun build(): ToastConfig {
            return ToastConfig(app, toastStyle)
        }
    }

}
