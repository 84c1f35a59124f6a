package com.didi.sdk.business.core.home.api

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home container's state: what the server says the home page shows for the driver's city
 * (emptyInfo when carpool is unavailable there), and its title bar height, told to the pages in it.
 */
class HomeContainerManager private constructor() {
    class ContainerInfo(@SerializedName("empty_info") val emptyInfo: EmptyInfo?)
    class EmptyInfo(val message: String?)
    class ContainerResponse(val data: ContainerInfo?) : BaseNetResponse()

    val liveData = MutableLiveData<ContainerInfo?>()
    private val listeners = CopyOnWriteArrayList<IHomeContainerListener>()

    var titleBarHeight = 0
        set(value) {
            field = value
            listeners.forEach { it.onTitleBarHeightChanged(value) }
        }

    /** The listener is told the current height at once, then every change. */
    fun addListener(listener: IHomeContainerListener) {
        listeners.addIfAbsent(listener)
        listener.onTitleBarHeightChanged(titleBarHeight)
    }

    fun removeListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    fun refresh() {
        val request = NetRequest.Builder().method("home/container")
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addUserParams(UserSession.getInstance().token)
            .build()
        NetRequestSender.getInstance().send(request, object : NetRequestCallback<ContainerResponse> {
            override fun onReceiveResponse(id: String?, result: ContainerResponse?) {
                if (result?.errno == 0) liveData.value = result.data
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
    }

    companion object {
        private val instance = HomeContainerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
