package com.didi.sdk.business.api

import android.view.Gravity
import android.widget.Toast
import com.peltelin.driver.R

/** Shows an error message as a toast (a general network error when there is none). */
class ErrorToast private constructor() {
    private var config: ToastConfig? = null

    /** DriverApplication hands over the toast setup: the app and the toast style. */
    fun init(config: ToastConfig) { this.config = config }

    fun show(msg: String?) {
        val context = config?.app ?: AppContextProvider.getInstance().appContext
        val text = if (msg.isNullOrEmpty()) context.getString(R.string.net_error) else msg
        Toast.makeText(context, text, Toast.LENGTH_SHORT).apply {
            if (config?.toastStyle == ToastStyle.HH) setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }

    companion object {
        private val instance = ErrorToast()

        @JvmStatic
        fun getInstance() = instance
    }
}
