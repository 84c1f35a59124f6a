/*
 * Shows the order-peak intercept dialog and handles its two buttons. intercept stores the peak's
 * HookInfoBoom in the dialog's arguments. On a click, the dialog hands a copy of those arguments
 * back to onButtonClick. For the notice button, onButtonClick asks the server to add a notice for
 * that peak and toasts the outcome. Either button is then passed on to the listener set through
 * proxyInterceptDialogListener.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.os.Bundle
import android.widget.Toast
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController.Companion.BUNDLE_KEY_CALENDAR_NOTICE_INFO
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Intercepts the driver's car-status change during an order peak with a dialog of the peak's
 * privileges. Its buttons go to the listener given; "remind me" first subscribes to the peak's notice.
 */
object OrderBoomInterceptBizController : IOrderBoomInterceptBizController {
    /**
     * Button codes shared with the dialog and passed on to the listener unchanged.
     */
    const val BUTTON_CLOSE = 0
    const val BUTTON_NOTICE = 1

    private val scope = MainScope()
    /**
     * Only one listener is kept; a later call replaces it, and null removes it.
     */
    private var listener: IOrderBoomInterceptBizController.OnDialogListener? = null
    private var dialog: OrderBoomInterceptDialog? = null

    override fun proxyInterceptDialogListener(listener: IOrderBoomInterceptBizController.OnDialogListener?) {
        this.listener = listener
    }

    /**
     * True only while the last dialog shown is still added to its fragment manager.
     */
    override fun isIntercepted() = dialog?.isAdded == true

    /** Shows the intercept of the peak on the page in front. */
    fun intercept(hook: HookInfoBoom) {
        val activity = ActivityProvider.getInstance().currentActivity ?: return
        // The peak travels in the arguments rather than a field, so the dialog can read it again
        // after it is recreated.
        dialog = OrderBoomInterceptDialog().apply { arguments = Bundle().apply { putSerializable(BUNDLE_KEY_CALENDAR_NOTICE_INFO, hook) } }
        DialogManager.getInstance().show(activity.supportFragmentManager, dialog!!, 0)
    }

    internal fun onButtonClick(type: Int, bundle: Bundle) {
        val hook = bundle.getSerializable(BUNDLE_KEY_CALENDAR_NOTICE_INFO) as HookInfoBoom
        // launch returns at once, so the listener below is called without waiting for the
        // request's reply.
        if (type == BUTTON_NOTICE) scope.launch {
            // A missing date or range is sent as an empty string.
            OrderBoomBiz().requestAddNotice(hook.boomDate.orEmpty(), hook.boomRange.orEmpty(), object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                    if (result?.errno == 0) Toast.makeText(AppContextProvider.getInstance().appContext, R.string.hh_carstatus_boom_notice_added, Toast.LENGTH_SHORT).show()
                    else ErrorToast.getInstance().show(result?.errmsg)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = ErrorToast.getInstance().show(response?.errmsg)
            })
        }
        listener?.onButtonClick(type, bundle)
    }
}
