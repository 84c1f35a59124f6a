package com.sdk.address.address.confirm.departure

/** The departure-confirm page's side of DepartureCountDownTimer. */
interface CountDownTimerListener {
    fun setResetButtonText(text: String)

    fun onReset()

    fun onFinish()
}
