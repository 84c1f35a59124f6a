package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView2

/** The recommended-passenger part of the passenger card: holds its view from setView until the page is destroyed. */
class RecommendPsgPresenter(val mContext: Context) {
    var mView: RecommendPsgView2? = null
        private set
    var isCreated = false
        private set

    fun setView(view: RecommendPsgView2) {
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
