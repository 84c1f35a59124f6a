/*
 * Sends the invite request with the order and the optional travel id while the loading dialog
 * shows. A reply counts as success only with errno 0 and a travel id, and then the travel's detail
 * page is opened. Every outcome goes through done, which dismisses the dialog and tells the call's
 * listener, then every registered one. A server-side failure shows the server's message first.
 */
package com.didi.sdk.business.core.sfc.invite

import android.content.Intent
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.sfc.api.invite.InviteResultListener
import com.didi.sdk.business.core.sfc.api.invite.OrderInviteManager
import com.didi.sdk.business.core.sfc.api.model.InviteParam
import com.didi.sdk.business.core.sfc.pre.constants.SFCTravelPreConstants
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Invites an order into a travel on the server, then opens that travel's detail page. The result
 * goes to the call's listener and to every registered one.
 */
@ServiceProvider(OrderInviteManager::class)
class OrderInviteManagerImpl : OrderInviteManager {
    /**
     * The invite's answer; only the travel id the order went into is read.
     */
    class InviteResponse(val data: Data?) : BaseNetResponse() {
        class Data(@SerializedName("travel_id") val travelId: String?)
    }

    /**
     * A copy-on-write list: done iterates a snapshot, so a listener may register or unregister
     * from inside its callback.
     */
    private val listeners = CopyOnWriteArrayList<InviteResultListener>()

    override fun inviteAndJumpTravelDetail(param: InviteParam?, listener: InviteResultListener?) {
        val request = NetRequest.Builder().method("sfc/order/invite")
            .addParam("oid", param?.oid)
            .addParam("travel_id", param?.travelId)
            .addUserParams(UserSession.getInstance().token)
            .build()
        LoadingDialogManager.getInstance().showLoading()
        NetRequestSender.getInstance().send(request, object : NetRequestCallback<InviteResponse> {
            override fun onReceiveResponse(id: String?, result: InviteResponse?) {
                val travelId = result?.data?.travelId
                // A null result, a nonzero errno or a missing travel id all take the error path,
                // with this result as the response.
                if (result?.errno != 0 || travelId == null) return onReceiveError(id, result)
                // Invited: a detail page that does not open is no server error to show.
                if (jumpTravelDetail(param?.oid, travelId)) done(listener) { it.onInviteFinish() } else done(listener) { it.onInviteError() }
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                ErrorToast.getInstance().show(response?.errmsg)
                done(listener) { it.onInviteError() }
            }
        })
    }

    /** Opens the travel's detail page (the pre-travel page, by its action); false when none opens. */
    private fun jumpTravelDetail(oid: String?, travelId: String): Boolean {
        // With no activity in front no page can be started, which counts as not opened.
        val activity = ActivityProvider.getInstance().currentActivity ?: return false
        // setPackage makes the action resolve only within this app's own package.
        val intent = Intent(ACTION_TRAVEL_DETAIL).setPackage(activity.packageName)
            .putExtra(SFCTravelPreConstants.PARAMS_TRAVEL_ID, travelId)
            .putExtra(SFCTravelPreConstants.PARAMS_OID, oid)
        // Any exception from startActivity, such as no activity matching the action, becomes
        // false.
        return runCatching { activity.startActivity(intent) }.isSuccess
    }

    private fun done(listener: InviteResultListener?, tell: (InviteResultListener) -> Unit) {
        LoadingDialogManager.getInstance().dismiss()
        // A listener that is both passed in and registered hears the result twice; addIfAbsent
        // only keeps the registered list free of duplicates.
        listener?.let(tell)
        listeners.forEach(tell)
    }

    override fun registerInviteResultListener(listener: InviteResultListener) {
        listeners.addIfAbsent(listener)
    }

    override fun unregisterInviteResultListener(listener: InviteResultListener) {
        listeners.remove(listener)
    }

    companion object {
        const val ACTION_TRAVEL_DETAIL = "com.peltelin.driver.sfc.TRAVEL_DETAIL"
    }
}
