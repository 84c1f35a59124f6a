/*
 * Holds the Application for broadcast-order business setup. build runs the given block on a fresh
 * builder and then creates the config from it.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(
    val app: Application
) {

    companion object {
        fun build(block: BroadOrderBusinessConfigBuilder.() -> Unit): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfigBuilder()
                .apply {
                    block()
                }.build()
        }
    }

    class BroadOrderBusinessConfigBuilder {

        private lateinit var app: Application

        fun setApp(app: Application) = apply {
            this.app = app
        }

        /**
         * Throws if setApp was never called, because app is lateinit.
         */
        fun build() = BroadOrderBusinessConfig(app)
    }
}
