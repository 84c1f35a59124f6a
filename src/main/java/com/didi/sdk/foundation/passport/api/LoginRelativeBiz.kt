/*
 * Builds and sends three passport network requests: an ID card status check, a login by ticket and
 * ID card number, and a switch to a sub-company ticket. Each method only posts a task to
 * AsyncDispatcher, and building and sending the request happen inside that task. Location and
 * session values are therefore read when the task runs, not when the method is called. The
 * callback goes unchanged to NetRequestSender, which is the only way a result reaches the caller.
 */
package com.didi.sdk.foundation.passport.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.NetRequestBuilder
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didi.sdk.foundation.passport.model.ChildCompanyResponse
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.sdk.foundation.passport.model.NCheckIdStatusResponse
import com.didi.sdk.tools.utils.AsyncDispatcher

class LoginRelativeBiz {

    companion object {
        const val ERRNO_JUMP_WEB = 2172
    }

    fun doCheckIdCardStatus(token: String, callback: NetRequestCallback<NCheckIdStatusResponse>?) {
        AsyncDispatcher.post {
            val request = NetRequestBuilder.Builder().path("dCheckIdCardStatus/index")
                    .post(false)
                    .addParam("token", token)
                    .build()

            NetRequestSender.getInstance().send(request, callback)
        }
    }

    /**
     * The ticket is sent under the "token" parameter, and a null ticket or ID card number is sent
     * as an empty string.
     */
    fun doLoginByTicket(ticket: String?, idCardNo: String?, callback: NetRequestCallback<LoginResponse>?) {
        AsyncDispatcher.post {
            val request = NetRequestBuilder.Builder().path("dLogin/index")
                    .post(false)
                    .addParam("token", ticket ?: "")
                .addParam("id_card_no", idCardNo ?: "")
                    .addParam("city_id", LocationProvider.getInstance().cityId)
                    .build()

            NetRequestSender.getInstance().send(request, callback)
        }
    }

    fun dChangeTicket(companyId: String?, productType: Int, callback: NetRequestCallback<ChildCompanyResponse>?) {
        AsyncDispatcher.post {
            // The session token is read inside the task. This request sets no post(false), unlike
            // the other two, so it uses whatever the builder does by default.
            val request = NetRequestBuilder.Builder().token(UserSession.getInstance().token).path("dChangeTicket")
                .addParam("sub_company_id", companyId ?: "")
                .addParam("product_type", productType)
                .addParam("lat", LocationProvider.getInstance().lat)
                .addParam("lng", LocationProvider.getInstance().lng)
                .build()

            NetRequestSender.getInstance().send(request, callback)
        }
    }
}
