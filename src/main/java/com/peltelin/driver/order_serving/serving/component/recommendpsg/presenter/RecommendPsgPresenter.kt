package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.CardPartPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView2

/** The recommended-passenger part of the passenger card. */
class RecommendPsgPresenter(mContext: Context) : CardPartPresenter<RecommendPsgView2>(mContext)
