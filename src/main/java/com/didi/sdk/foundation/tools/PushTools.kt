package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.AppContextProvider

object PushTools {
    /** Whether the driver lets the app show notifications outside it. */
    @JvmStatic
    fun isAllowOutPush(): Boolean = NotificationManagerCompat.from(AppContextProvider.getInstance().appContext).areNotificationsEnabled()
}
