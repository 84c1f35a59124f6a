/*
 * Routes server-sent content to the home page's two bars, and sends taps on them back to one
 * listener. load asks the server for home/ui and converts the navigation_bar and bottom_bar
 * objects of the reply to org.json. It wraps each object in its action and passes it to whatever
 * handler the container holds at that moment. updateUI picks the bar by the action's class and
 * runs the action on it with the shared callback, which forwards tap ids to the listener set last.
 */
package com.peltelin.driver.ui

import com.didi.sdk.business.api.UserSession
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didichuxing.ui.core.UIComponent
import com.didichuxing.ui.core.UIContainer
import com.didichuxing.ui.core.UIHandler
import com.didichuxing.ui.core.action.BottomBarAction
import com.didichuxing.ui.core.action.NavigationBarAction
import com.didichuxing.ui.core.action.UIAction
import com.google.gson.JsonObject
import org.json.JSONObject

/** The home page's UI handler: each action goes to the bar it is for, and the bars' taps to the listener. */
class HomeUIHandler(private val navigationBar: UIComponent, private val bottomBar: UIComponent) : UIHandler {
    private var listener: UIHandler.UIClickListener? = null
    /**
     * Every bar gets this one callback. It reads listener when a tap happens, so a listener set
     * after the bars were filled still gets the taps.
     */
    private val callback = object : UIComponent.UIClickCallback {
        override fun onClick(clickId: String?) {
            listener?.onClick(clickId)
        }
    }

    override fun updateUI(action: UIAction, vararg args: Any?) {
        // Any action other than the two bar actions runs against a null component.
        action.execute(when (action) { is NavigationBarAction -> navigationBar; is BottomBarAction -> bottomBar; else -> null }, callback)
    }

    override fun setUIClickListener(listener: UIHandler.UIClickListener?) {
        this.listener = listener
    }

    class UIResponse(val data: JsonObject?) : BaseNetResponse()

    companion object {
        /** Asks the server what the home bars show (home/ui) and sends each bar its action through the container's handler. */
        @JvmStatic
        fun load(container: UIContainer) {
            val request = NetRequest.Builder().method("home/ui").addUserParams(UserSession.getInstance().token).build()
            NetRequestSender.getInstance().send(request, object : NetRequestCallback<UIResponse> {
                override fun onReceiveResponse(id: String?, result: UIResponse?) {
                    // A missing reply or missing data returns before either action is sent, so
                    // both bars keep what they showed.
                    val data = result?.data ?: return
                    // Converts the Gson object to org.json through its text. A missing key or a
                    // non-object value gives null, and the bar action carries that null.
                    fun part(key: String) = data.get(key)?.takeIf { it.isJsonObject }?.let { JSONObject(it.toString()) }
                    container.getUIHandler()?.updateUI(NavigationBarAction(part("navigation_bar")))
                    container.getUIHandler()?.updateUI(BottomBarAction(part("bottom_bar")))
                }

                // Errors are dropped, so the bars keep their current content.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
            })
        }
    }
}
