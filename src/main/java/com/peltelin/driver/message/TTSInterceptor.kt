/*
 * Decides whether message text-to-speech is intercepted. The decision uses foreground state,
 * serving state, emergency type, car online status and whether the app is alive.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.app.AppStateHelper

class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        if (AppStateHelper.isAppForeground(AppContextProvider.getInstance().appContext)) {
            return true
        }

        // Example: if the app is in the background and not serving, or the message is an
        // emergency, speech is intercepted only when the car is offline and the app is not alive.
        if (!ServingManager.getInstance().isServing() || isEmergencyType) {
            return !CarStatusManager.getInstance()
                .isOnline() && !AppStateHelper.isAppAlive(AppContextProvider.getInstance().appContext)
        }

        return true
    }
}
