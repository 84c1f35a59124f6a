package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.CardPartPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView2

/** The stop-over point part of the passenger card. */
class ArriveStopoverPointPresenter(mContext: Context) : CardPartPresenter<ArriveStopoverPointView2>(mContext)
