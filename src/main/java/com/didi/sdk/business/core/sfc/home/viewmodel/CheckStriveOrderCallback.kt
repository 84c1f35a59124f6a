/*
 * Reports whether a strive-order check passed by calling checkResultBlock once per reply. Every
 * path first dismisses the loading dialog. Transport errors and nonzero errno replies also show
 * the server's errmsg before the block receives false.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 回调：检查抢单结果
 */
class CheckStriveOrderCallback(private val checkResultBlock: (Boolean) -> Unit) : NetRequestCallback<BaseNetResponse> {

    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
        handleResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        ErrorToast.getInstance().show(response?.errmsg)
        checkResultBlock.invoke(false)
    }

    /**
     * Only a non-null reply with errno 0 yields true. For example, errno 1 shows errmsg and passes
     * false.
     */
    fun handleResponse(id: String?, response: BaseNetResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        if (response == null || response.errno != 0) {
            ErrorToast.getInstance().show(response?.errmsg)
            checkResultBlock.invoke(false)
        } else {
            checkResultBlock.invoke(true)
        }
    }
}
