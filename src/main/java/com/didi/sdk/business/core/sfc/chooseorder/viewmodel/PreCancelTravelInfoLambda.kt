/*
 * Asks the API for pre-cancel travel info for one travel id. The reply goes to a
 * PreCancelTravelInfoCallback built around the given view model.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderApi
import kotlinx.coroutines.CoroutineScope

class PreCancelTravelInfoLambda(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        SFCChooseOrderApi.getPreCancelTravelInfo(travelId, PreCancelTravelInfoCallback(viewModel))
    }
}
