package com.didi.unifylogin.base.view.ability

/** What every login step's page offers its presenter. */
interface ILoginBaseFragment {
    fun showLoading()

    fun hideLoading()

    fun showError(msg: String?)

    /** The driver is signed in: the login flow closes. */
    fun onFlowFinish()
}
