package com.didi.sdk.business.core.broadorder.dismiss

import android.app.Dialog

/** Keeps the broadcast-order windows on show and closes them. */
object BroadOrderDismisser {
    private val windows = HashMap<String, Dialog>()

    fun add(orderNo: String, window: Dialog) {
        windows.put(orderNo, window)?.dismiss()
    }

    @JvmStatic
    fun dismiss(orderNo: String) {
        windows.remove(orderNo)?.dismiss()
    }
}
