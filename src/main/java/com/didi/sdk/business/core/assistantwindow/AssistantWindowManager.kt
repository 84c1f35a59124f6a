package com.didi.sdk.business.core.assistantwindow

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.LocationProvider
import com.didi.sdk.business.api.UserSession
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager.OnOrderBoomStatusChangeListener
import com.didi.sdk.business.core.assistantwindow.substate.SubStateDef
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didi.sdk.tools.utils.ThreadUtils
import com.peltelin.driver.R
import java.lang.ref.WeakReference

/**
 * The home page's assistant window (dock). It shows the order-peak sub-state that OrderBoomManager
 * works out from the city's order-peak config: hidden with none, a notice while a peak is coming
 * or on. Each switch of the dock and each tap on it is tracked.
 */
object AssistantWindowManager : OnOrderBoomStatusChangeListener {
    private const val PAGE = "home"
    private val orderBoomManager = OrderBoomManager(this)
    private var dock = WeakReference<TextView>(null)

    @SubStateDef
    var subState = SubStateDef.NONE
        private set

    private class ConfResponse : BaseNetResponse() {
        var data: OrderBoomConf? = null
    }

    /** Adds the dock to the home page and loads the order-peak config of the driver's city. */
    fun attach(activity: Activity) {
        val view = TextView(activity)
        view.setOnClickListener { AssistantWindowOmegaUtil.dockCheck(PAGE, dockStatus(), subState.toString()) }
        activity.addContentView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        dock = WeakReference(view)
        showSubState()
        val request = NetRequest.Builder().method("dOrderBoomConf")
            .addParam("city_id", LocationProvider.getInstance().cityId)
            .addUserParams(UserSession.getInstance().token)
            .build()
        NetRequestSender.getInstance().send(request, object : NetRequestCallback<ConfResponse> {
            override fun onReceiveResponse(id: String?, result: ConfResponse?) = orderBoomManager.refreshConfig(result?.data)
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
    }

    /** Called on the order-peak dispatcher; the dock changes on the UI thread. */
    override fun onChanged(status: Int) {
        val sub = when (status) {
            OnOrderBoomStatusChangeListener.STATUS_ADVANCE -> SubStateDef.ORDER_BOOM_COMING
            OnOrderBoomStatusChangeListener.STATUS_PEAK -> SubStateDef.ORDER_BOOMING
            else -> SubStateDef.NONE
        }
        ThreadUtils.runOnUiThread {
            if (sub != subState) {
                subState = sub
                showSubState()
                AssistantWindowOmegaUtil.dockSwitch(PAGE, dockStatus(), sub.toString())
            }
        }
    }

    private fun dockStatus() = if (subState == SubStateDef.NONE) "0" else "1"

    private fun showSubState() {
        val view = dock.get() ?: return
        view.visibility = if (subState == SubStateDef.NONE) View.GONE else View.VISIBLE
        if (subState != SubStateDef.NONE) {
            view.setText(if (subState == SubStateDef.ORDER_BOOMING) R.string.hh_dock_order_booming else R.string.hh_dock_order_boom_coming)
        }
    }
}
