package com.peltelin.driver.order_serving.serving.component

import android.content.Context

/** A part of the passenger card: holds its view from setView until the page is destroyed. */
open class CardPartPresenter<V>(val mContext: Context) {
    var mView: V? = null
        private set
    var isCreated = false
        private set

    fun setView(view: V) {
        mView = view
    }

    fun onCreate() {
        isCreated = true
    }

    open fun onDestroy() {
        isCreated = false
        mView = null
    }
}
