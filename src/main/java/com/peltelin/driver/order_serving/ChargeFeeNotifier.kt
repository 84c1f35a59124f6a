package com.peltelin.driver.order_serving

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Hands each real-time fee to the pages that observe [fee] (on the main thread). */
object ChargeFeeNotifier {
    private val mutableFee = MutableLiveData<FeeInfo>()
    val fee: LiveData<FeeInfo> get() = mutableFee

    @JvmStatic
    fun notifyFee(feeInfo: FeeInfo) = mutableFee.postValue(feeInfo)
}
