/*
 * Ends a pre-cancel info request: it dismisses the loading dialog and posts the answer's data to
 * the view model's preCancelTravelInfo, or on failure posts null and shows the error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Hands a travel's pre-cancel info to the view model (null on failure, with the error shown). */
class PreCancelTravelInfoCallback(private val viewModel: SFCChooseOrderViewModel) :
    NetRequestCallback<PreCancelTravelInfoResponse> {
    override fun onReceiveResponse(id: String?, result: PreCancelTravelInfoResponse?) {
        // A null result also fails this check (null != 0), so it takes the error path with a null
        // response; past this line, result is non-null.
        if (result?.errno != 0) return onReceiveError(id, result)
        LoadingDialogManager.getInstance().dismiss()
        viewModel.preCancelTravelInfo.value = result.data
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        LoadingDialogManager.getInstance().dismiss()
        viewModel.preCancelTravelInfo.value = null
        viewModel.showErrorMessage(response?.errmsg)
    }
}
