/*
 * setParams stores the config and applies its style and cancel flags, and onStart later sizes the
 * window from it. Call setParams before the dialog is created, since DialogFragment reads the
 * style when it builds the dialog.
 */
package com.didi.sdk.tools.widgets.dialog

import androidx.fragment.app.DialogFragment

/** A DialogFragment set up from a [DialogConfig]: cancel flags, style, and the window's size once shown. */
open class SimpleBaseDialogFragment : DialogFragment() {
    private var config: DialogConfig? = null

    fun setParams(config: DialogConfig) {
        this.config = config
        // Keeps the current theme; style is one of DialogFragment's STYLE_ constants.
        setStyle(config.style, theme)
        isCancelable = config.cancelable
        // Before the dialog exists this call is skipped, so the touch-outside flag from the config
        // is then not applied.
        dialog?.setCanceledOnTouchOutside(config.canceledOnTouchOutside)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; without a config the window keeps the size the dialog gave it.
        config?.let { dialog?.window?.setLayout(it.width, it.height) }
    }

    class DialogConfig private constructor(
        val cancelable: Boolean, val canceledOnTouchOutside: Boolean, val width: Int, val height: Int, val style: Int
    ) {
        class DialogParams {
            private var cancelable = true
            private var canceledOnTouchOutside = true
            /**
             * -2 is WRAP_CONTENT in layout params, so by default the window wraps its content in
             * both directions.
             */
            private var width = -2
            private var height = -2
            private var style = STYLE_NORMAL

            fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
            fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }
            fun setWidth(width: Int) = apply { this.width = width }
            fun setHeight(height: Int) = apply { this.height = height }
            fun setStyle(style: Int) = apply { this.style = style }
            fun build() = DialogConfig(cancelable, canceledOnTouchOutside, width, height, style)
        }
    }
}
