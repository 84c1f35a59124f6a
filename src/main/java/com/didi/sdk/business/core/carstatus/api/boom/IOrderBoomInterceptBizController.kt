/*
 * Defines the contract for a controller that reports whether an order boom is intercepted and
 * accepts an optional dialog listener, which receives a button type and a Bundle on click.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {
    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    fun isIntercepted(): Boolean


    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }

}
