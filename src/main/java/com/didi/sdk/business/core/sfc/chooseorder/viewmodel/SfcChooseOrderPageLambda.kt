/*
 * Asks the API for the choose-order page of one travel id. SfcChooseOrderPageCallback then writes
 * the outcome into the given view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderApi
import kotlinx.coroutines.CoroutineScope

class SfcChooseOrderPageLambda(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SFCChooseOrderApi.getSfcChooseOrderPage(travelId, SfcChooseOrderPageCallback(viewModel))
    }
}
