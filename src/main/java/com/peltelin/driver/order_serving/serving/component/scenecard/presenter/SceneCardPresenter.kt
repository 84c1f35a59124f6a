package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView2

/** The scene-card part of the passenger card: holds its view from setView until the page is destroyed. */
class SceneCardPresenter(val mContext: Context) {
    var mView: SceneCardView2? = null
        private set
    var isCreated = false
        private set

    fun setView(view: SceneCardView2) {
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
