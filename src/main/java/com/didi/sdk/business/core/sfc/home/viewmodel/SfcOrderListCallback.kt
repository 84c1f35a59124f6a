/*
 * Uses the same routing as BusinessOrderListCallback. Each reply or transport error goes to the
 * view model's success or failure handler together with orderType. No dialog or toast is touched
 * here.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 回调：订单列表拉取
 */
class SfcOrderListCallback(private val viewModel: SFCMatchOrderListViewModel, private val orderType: Int) : NetRequestCallback<SFCOrderResponse> {

    override fun onReceiveResponse(id: String?, result: SFCOrderResponse?) {
        handleResponse(id, result)
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.handleOrderListFailure(orderType, response)
    }

    /**
     * A null reply reaches handleOrderListFailure as null, just as a nonzero errno reply does.
     */
    fun handleResponse(id: String?, response: SFCOrderResponse?) {
        if (response == null || response.errno != 0) {
            viewModel.handleOrderListFailure(orderType, response)
        } else {
            viewModel.handleOrderListSuccess(orderType, response)
        }
    }
}
