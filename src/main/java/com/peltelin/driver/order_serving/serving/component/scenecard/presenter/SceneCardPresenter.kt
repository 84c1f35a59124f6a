package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.CardPartPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView2

/** The scene-card part of the passenger card. */
class SceneCardPresenter(mContext: Context) : CardPartPresenter<SceneCardView2>(mContext)
