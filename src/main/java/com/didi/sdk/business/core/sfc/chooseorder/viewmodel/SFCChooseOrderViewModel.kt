/*
 * Holds one screen's choose-order page data and pre-cancel info as LiveData. Each request shows
 * the loading dialog, then runs its lambda object in viewModelScope, so the work is cancelled when
 * the view model is cleared.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import kotlinx.coroutines.launch

/** The choose-order page of a travel and its pre-cancel info, each loaded behind the loading dialog. */
class SFCChooseOrderViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val chooseOrderPageData = MutableLiveData<SFCChooseOrderResponse.Data?>()
    /**
     * Null is posted here when the pre-cancel request fails, so observers must read null as a
     * failed load.
     */
    val preCancelTravelInfo = MutableLiveData<PreCancelTravelInfoResponse.Data?>()

    fun requestChooseOrderPage(travelId: String) {
        LoadingDialogManager.getInstance().showLoading()
        viewModelScope.launch { SfcChooseOrderPageLambda(travelId, this@SFCChooseOrderViewModel)(this) }
    }

    fun requestPreCancelTravelInfo(travelId: String) {
        LoadingDialogManager.getInstance().showLoading()
        viewModelScope.launch { PreCancelTravelInfoLambda(travelId, this@SFCChooseOrderViewModel)(this) }
    }

    /**
     * Called from the error path of PreCancelTravelInfoCallback.
     */
    fun showErrorMessage(msg: String?) = ErrorToast.getInstance().show(msg)
}
