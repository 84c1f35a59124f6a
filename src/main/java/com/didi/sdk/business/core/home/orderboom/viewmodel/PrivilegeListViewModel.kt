/*
 * Fetches privilege data for a given boom date and range and publishes it through a read-only
 * LiveData, where null stands alike for missing input, a failed request or an empty result.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {

    private val orderBoomBiz = OrderBoomBiz()
    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()

    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = _privilegeData

    fun requestPrivilegeList(boomDate: String, boomRange: String) {
        // If either argument is empty, the request is skipped entirely and any earlier data is
        // cleared.
        if (StringUtils.isEmpty(boomDate) || StringUtils.isEmpty(boomRange)) {
            _privilegeData.value = null
            return
        }
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(boomDate, boomRange, object : NetRequestCallback<PrivilegeListResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeListResponse?) {
                    // A response with no body or no data yields null, the same state observers get
                    // on error.
                    _privilegeData.value = result?.data
                }
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // An error clears previously published data rather than keeping it.
                    _privilegeData.value = null
                }
            })
        }
    }
}
