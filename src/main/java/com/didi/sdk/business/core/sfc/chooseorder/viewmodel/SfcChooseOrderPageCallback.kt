/*
 * Turns the choose-order page request's result into view model state. Either outcome first
 * dismisses the shared loading dialog. It then sets the loading flag and the page data, and shows
 * an error message on failure.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

class SfcChooseOrderPageCallback(private val viewModel: SFCChooseOrderViewModel) :
    NetRequestCallback<SFCChooseOrderResponse> {
    override fun onReceiveResponse(id: String?, result: SFCChooseOrderResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        viewModel.loadingState.value = false
        // A null result or any nonzero errno counts as failure. The page data is set to null so
        // observers do not keep showing the previous page.
        if (result != null && result.errno == 0) {
            viewModel.chooseOrderPageData.value = result.data
        } else {
            viewModel.chooseOrderPageData.value = null
            // With a null result this passes a null message.
            viewModel.showErrorMessage(result?.errmsg)
        }
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        // A network failure flags the state as true, unlike a received response
        viewModel.loadingState.value = true
        viewModel.chooseOrderPageData.value = null
        viewModel.showErrorMessage(response?.errmsg)
    }
}
