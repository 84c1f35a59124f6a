/*
 * Asks the server on a worker thread whether gray style is on, and reports the answer through the
 * caller's callback. The request goes to the provider's base URL with a fixed API name. A response
 * whose data reports gray style on triggers onEnabled. A missing result, missing data or false
 * flag triggers onDisabled, and so does a network error.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.UrlProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {
    override fun request(callback: GreyStyleFlagRequest.GreyStyleFlagCallback) {
        val request = NetRequest.Builder()
            .setBaseUrl(UrlProvider.getInstance().getBaseUrl())
            .setApiName("getIndexGrayStyle")
            .setThreadType(ThreadType.WORKER)
            .build()

        NetEngine.getInstance().send(
            request,
            object : NetRequestCallback<GrayStyleResponse> {
                override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                    // Only an explicit "gray style on" flag enables it; anything else disables it
                    if (result?.data?.isGrayStyle() == true) {
                        callback.onEnabled()
                    } else {
                        callback.onDisabled()
                    }
                }

                // Errors are handled the same way as a false flag, so a failed request leaves gray
                // style off.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback.onDisabled()
                }
            }
        )
    }

}
