/*
 * Adds a resumed flag to the card-part lifecycle. onResume sets it only after onCreate has run, so
 * an early onResume leaves it false. onDestroy clears it after the base class drops the view.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.CardPartPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView2

/** The passenger-info part of the passenger card. */
class SubPassengerInfoPresenter(mContext: Context) : CardPartPresenter<SubPassengerInfoView2>(mContext) {
    var isResumed = false
        private set

    fun onResume() {
        isResumed = isCreated
    }

    override fun onDestroy() {
        super.onDestroy()
        isResumed = false
    }
}
