/*
 * Fetches privilege chart data and publishes it to observers through LiveData.
 * requestPrivilegeChart shows a shared loading dialog, then inside viewModelScope hands a callback
 * to OrderBoomBiz. Each callback branch hides the dialog and writes the chart data, or null, into
 * the private MutableLiveData, which is exposed read-only as privilegeCharData.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {
    private val orderBoomBiz: OrderBoomBiz = OrderBoomBiz()

    // 权益图表数据
    private val _privilegeCharData = MutableLiveData<PrivilegeChartResponse.PrivilegeChartData?>()

    // 暴露给外部使用的 LiveData
    val privilegeCharData: LiveData<PrivilegeChartResponse.PrivilegeChartData?> = _privilegeCharData

    /**
     * 获取权益大图表数据
     */
    fun requestPrivilegeChart() {
        // Shown before the coroutine starts and hidden again in both callback branches.
        LoadingDialogManager.instance.showLoading()
        viewModelScope.launch {
            val callback = object : NetRequestCallback<PrivilegeChartResponse> {
                override fun onReceiveResponse(id: String?, result: PrivilegeChartResponse?) {
                    LoadingDialogManager.instance.hideLoading()
                    // A null response or null data also posts null, so observers see the same
                    // value as on error.
                    _privilegeCharData.value = result?.data
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // 处理错误
                    LoadingDialogManager.instance.hideLoading()
                    // Clears any previously shown chart.
                    _privilegeCharData.value = null
                }
            }
            orderBoomBiz.requestPrivilegeChart(callback)
        }
    }
}
