/*
 * Handles a destination-county reply the same way the business-area callback handles its reply.
 * The loading dialog is dismissed on every path, failures show errmsg, and success stores the list
 * in destCountyLiveData.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 回调：获取并展示终点区县信息
 */
class DestCountyCallback(private val viewModel: SFCMatchOrderListViewModel) : NetRequestCallback<SFCDestCountyResponse> {

    override fun onReceiveResponse(id: String?, result: SFCDestCountyResponse?) {
        handleResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        ErrorToast.getInstance().show(response?.errmsg)
    }

    /**
     * Failure means a null reply or an errno other than 0. A successful reply with null data
     * stores null.
     */
    fun handleResponse(id: String?, response: SFCDestCountyResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        if (response == null || response.errno != 0) {
            ErrorToast.getInstance().show(response?.errmsg)
        } else {
            viewModel.destCountyLiveData.value = response.data?.list
        }
    }
}
