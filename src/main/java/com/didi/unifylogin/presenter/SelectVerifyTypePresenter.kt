/*
 * Drives the verify-type login step: it loads the verify types for the phone, sends the chosen one
 * to the verify request, and signs in with the returned ticket. Each request sends the phone as
 * "cell" through send, and each reply goes through Reply. Reply passes errno 0 to ok and hides the
 * loading dialog and shows the message on any other outcome. The view shows the loading dialog
 * before a request and hides it when the final reply or an error arrives.
 */
package com.didi.unifylogin.presenter

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz
import com.didi.sdk.foundation.passport.model.LoginResponse
import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.net.pojo.response.VerifyResponse
import com.didi.unifylogin.presenter.ability.ISelectVerifyTypePresenter
import com.didi.unifylogin.view.ability.ISelectVerifyTypeView

/**
 * Loads the verify types the sign-in service offers the phone's account; the chosen verification
 * gives a ticket, the login by ticket the driver's session.
 */
class SelectVerifyTypePresenter(private val view: ISelectVerifyTypeView, private val phone: String) : ISelectVerifyTypePresenter {
    /**
     * Set when the types load successfully; until then toCommonVerify does nothing.
     */
    private var response: GetVerifyTypesResponse? = null

    /**
     * On success the loading dialog is hidden, the reply is stored for toCommonVerify and the list
     * is handed to the view.
     */
    override fun getCommonVerifyTypes() {
        view.showLoading()
        send("passport/getVerifyTypes", null, object : Reply<GetVerifyTypesResponse>() {
            override fun ok(result: GetVerifyTypesResponse) {
                view.hideLoading()
                response = result
                view.refreshResponse(result)
            }
        })
    }

    override fun toCommonVerify() {
        // Verifies the first loaded type; a null or empty list does nothing and shows no loading
        // dialog.
        response?.data?.firstOrNull()?.let { toVerify(it) }
    }

    /**
     * Two requests in a row: the verify call returns a ticket, then the login by ticket returns
     * the session. The loading dialog stays up across both and is hidden by the login reply or by
     * the first error.
     */
    override fun toVerify(data: GetVerifyTypesResponse.Data) {
        view.showLoading()
        send("passport/verify", data.type, object : Reply<VerifyResponse>() {
            override fun ok(result: VerifyResponse) {
                // A reply without a ticket still goes on to the login, with a null ticket.
                LoginRelativeBiz().doLoginByTicket(result.data?.ticket, null, object : Reply<LoginResponse>() {
                    override fun ok(result: LoginResponse) {
                        view.hideLoading()
                        // errno 0 but no data counts as a failure and shows the reply's message.
                        val d = result.data ?: return view.showError(result.errmsg)
                        UserSession.getInstance().token = d.token
                        DriverInfoService.getInstance().setLoginInfo(d.uid, d.phone, d.carLevel, d.cityId)
                        // The city id is set only when it parses as an Int, so "12" gives 12 and
                        // "abc" is skipped.
                        d.cityId?.toIntOrNull()?.let { LocationProvider.getInstance().cityId = it }
                        view.onFlowFinish()
                    }
                })
            }
        })
    }

    /**
     * getVerifyTypes passes a null type, so only verify requests carry the "type" param.
     */
    private fun <T> send(api: String, type: Int?, callback: NetRequestCallback<T>) {
        val request = NetRequest.Builder().path(api).addParam("cell", phone)
        type?.let { request.addParam("type", it) }
        NetRequestSender.getInstance().send(request.build(), callback)
    }

    /** A reply with errno 0 goes to [ok]; any other, or no reply, is shown as an error. */
    private abstract inner class Reply<T : BaseNetResponse> : NetRequestCallback<T> {
        abstract fun ok(result: T)

        override fun onReceiveResponse(id: String?, result: T?) {
            // A null reply is shown as an error with a null message.
            if (result == null || result.errno != 0) onReceiveError(id, result) else ok(result)
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            view.hideLoading()
            view.showError(response?.errmsg)
        }
    }
}
