package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView2

/** The passenger-info part of the passenger card: holds its view from setView until the page is destroyed. */
class SubPassengerInfoPresenter(val mContext: Context) {
    var mView: SubPassengerInfoView2? = null
        private set
    var isCreated = false
        private set

    var isResumed = false
        private set

    fun onResume() {
        isResumed = isCreated
    }

    fun setView(view: SubPassengerInfoView2) {
        mView = view
    }

    fun onCreate() {
        isCreated = true
    }

    fun onDestroy() {
        isCreated = false
        isResumed = false
        mView = null
    }
}
