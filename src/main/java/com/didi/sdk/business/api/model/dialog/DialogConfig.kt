/*
 * Bundles the Application with an optional Callback, built through a Builder the same way as
 * ToastConfig. The callback receives dialog action parameters and button scheme clicks together
 * with the Activity hosting the dialog.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
    val app: Application,
    val callback: Callback?
) {


    companion object {
        fun build(block: Builder.() -> Unit): DialogConfig {
            val builder = Builder()
            block.invoke(builder)
            return builder.build()
        }
    }

    class Builder {

        /**
         * build throws on this uninitialized property if setApp was never called.
         */
        private lateinit var app: Application

        /**
         * Stays null unless setCallback runs, so holders of the config must allow for no callback.
         */
        private var callback: Callback? = null


        fun setApp(app: Application): Builder {
            this.app = app
            return this
        }

        fun setCallback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, callback)
        }
    }

    interface Callback {
        /**
         * Map values may be null, so receivers must check each value they read.
         */
        fun notifyDialogAction(params: Map<String, Any?>)
        fun handleButtonSchemeClick(
            activity: Activity,
            buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo
        )
    }
}
