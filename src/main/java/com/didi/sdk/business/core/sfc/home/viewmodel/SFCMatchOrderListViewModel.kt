/*
 * Loads the carpool home's match-order lists, keyed by order type, plus the business-area and
 * destination-county filter options, and runs the strive check for one order. Each request goes
 * through SfcHomeApi with a callback built with this view model. The filter and strive requests
 * show the loading dialog first; the order lists do not.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.core.sfc.home.api.SfcHomeApi
import com.didi.sdk.business.core.sfc.home.model.SFCFilterOption
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import kotlinx.coroutines.launch

/** The carpool home's match-order lists (by order type), their filter options and the strive check. */
class SFCMatchOrderListViewModel : ViewModel() {
    /**
     * Starts as an empty map rather than null, one list per order type.
     */
    val orderListLiveData = MutableLiveData<Map<Int, List<SFCOrderResponse.Order>>>(emptyMap())
    val businessAreaLiveData = MutableLiveData<List<SFCFilterOption>?>()
    val destCountyLiveData = MutableLiveData<List<SFCFilterOption>?>()

    fun requestOrderList(orderType: Int, destCountyId: String? = null) =
        SfcHomeApi.getOrderList(orderType, destCountyId, SfcOrderListCallback(this, orderType))

    fun requestBusinessOrderList(orderType: Int, areaId: String) =
        SfcHomeApi.getBusinessOrderList(orderType, areaId, BusinessOrderListCallback(this, orderType))

    fun requestBusinessAreas() {
        LoadingDialogManager.getInstance().showLoading()
        SfcHomeApi.getBusinessAreas(BusinessAreaCallback(this))
    }

    fun requestDestCounties() {
        LoadingDialogManager.getInstance().showLoading()
        SfcHomeApi.getDestCounties(DestCountyCallback(this))
    }

    /** Asks whether the order can still be taken; [block] gets the answer. */
    fun checkStriveOrder(oid: String, block: (Boolean) -> Unit) {
        LoadingDialogManager.getInstance().showLoading()
        // CheckStriveOrderCoroutine is itself the coroutine body, run in viewModelScope with oid
        // and block.
        viewModelScope.launch(block = CheckStriveOrderCoroutine(oid, block))
    }

    fun handleOrderListSuccess(orderType: Int, response: SFCOrderResponse) {
        // Replaces only this type's entry. With {1: [a]} and an answer for type 2 holding [b, c],
        // the value becomes {1: [a], 2: [b, c]}; a null list is stored as an empty one. Setting
        // value needs the main thread.
        orderListLiveData.value = orderListLiveData.value.orEmpty() + (orderType to response.data?.list.orEmpty())
    }

    /**
     * Leaves orderListLiveData untouched, so the type keeps its last list.
     */
    fun handleOrderListFailure(orderType: Int, response: BaseNetResponse?) {
        ErrorToast.getInstance().show(response?.errmsg)
    }
}
