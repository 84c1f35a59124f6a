package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView2

/** The stop-over point part of the passenger card: holds its view from setView until the page is destroyed. */
class ArriveStopoverPointPresenter(val mContext: Context) {
    var mView: ArriveStopoverPointView2? = null
        private set
    var isCreated = false
        private set

    fun setView(view: ArriveStopoverPointView2) {
        mView = view
    }

    fun onCreate() {
        isCreated = true
    }

    fun onDestroy() {
        isCreated = false
        mView = null
    }
}
