/*
 * Builds and sends the carpool home's requests. Every request starts from request(), which sets
 * the method name, the current city_id and the user's token. Each public call then adds its own
 * parameters and hands the builder to send, which builds it and dispatches it with the caller's
 * typed callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.selectcity.model.city.SFCCityListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender

/** The carpool home's requests, for the driver's city: match orders, their filters, the strive check, the cities. */
object SfcHomeApi {
    /**
     * Uses the same method as getBusinessOrderList; the two differ only in filtering by county_id
     * or by area_id.
     */
    fun getOrderList(orderType: Int, destCountyId: String?, callback: NetRequestCallback<SFCOrderResponse>) =
        send(request("sfc/order/list").addParam("order_type", orderType).addParam("county_id", destCountyId), callback)

    fun getBusinessOrderList(orderType: Int, areaId: String, callback: NetRequestCallback<SFCOrderResponse>) =
        send(request("sfc/order/list").addParam("order_type", orderType).addParam("area_id", areaId), callback)

    fun getBusinessAreas(callback: NetRequestCallback<SFCBusinessAreaResponse>) = send(request("sfc/businessArea/list"), callback)

    fun getDestCounties(callback: NetRequestCallback<SFCDestCountyResponse>) = send(request("sfc/destCounty/list"), callback)

    /**
     * The answer type is the bare BaseNetResponse, with no data of its own.
     */
    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>) =
        send(request("sfc/order/checkStrive").addParam("oid", oid), callback)

    fun getCityList(callback: NetRequestCallback<SFCCityListResponse>) = send(request("sfc/city/list"), callback)

    /**
     * The city id is read on each call, so every request uses the city that is current at that
     * moment.
     */
    private fun request(api: String) = NetRequest.Builder().method(api)
        .addParam("city_id", LocationProvider.getInstance().cityId)
        .addUserParams(UserSession.getInstance().token)

    private fun <T> send(request: NetRequest.Builder, callback: NetRequestCallback<T>) =
        NetRequestSender.getInstance().send(request.build(), callback)
}
