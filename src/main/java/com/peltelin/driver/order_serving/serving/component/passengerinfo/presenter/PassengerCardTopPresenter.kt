/*
 * Owns five child presenters for the top half of the passenger card: sub-passenger info,
 * recommended passenger, scene card, voice assistant and stopover arrival. It builds all five
 * eagerly from the same context and exposes them through getters. setAllPresenterByView gives each
 * child its view, and setView registers this presenter on the container layout. Page callbacks fan
 * out to the children, and each child's own handling stays inside it.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter

import android.content.Context
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView2
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView2
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView2
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter.SubPassengerInfoPresenter
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView2
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView2

/**
 * 乘客卡片(上半部分)的P
 */
class PassengerCardTopPresenter(val mContext: Context) {

    companion object {
        const val TAG = "PassengerCardTopPresenter => "
    }

    /**
     * Stays null until setView is called; this class stores it but never reads it.
     */
    private var mView: PassengerCardTopViewLayout? = null

    // 乘客信息部分
    private val mSubPsgInfoPresenter = SubPassengerInfoPresenter(mContext)

    // 推荐乘客部分
    private val mRecommendPsgPresenter = RecommendPsgPresenter(mContext)

    /**
     * Scene card child, created with the same context as the others.
     */
    private val mSceneCardPresenter = SceneCardPresenter(mContext)

    // 语音助手
    private val mVoiceAssistantPresenter = VoiceAssistantPresenter(mContext)

    // 经停点
    private val mArriveStopoverPointPresenter = ArriveStopoverPointPresenter(mContext)

    /**
     * Each getter returns the one instance made at construction, because the fields are vals, so
     * repeated calls share the same child presenter.
     */
    fun getSubPsgPresenter(): SubPassengerInfoPresenter {
        return mSubPsgInfoPresenter
    }

    fun getRecommendPsgPresenter(): RecommendPsgPresenter {
        return mRecommendPsgPresenter
    }

    fun getSceneCardPresenter(): SceneCardPresenter {
        return mSceneCardPresenter
    }

    fun getVoiceAssistantPresenter(): VoiceAssistantPresenter {
        return mVoiceAssistantPresenter
    }

    fun getArrivePointPresenter(): ArriveStopoverPointPresenter {
        return mArriveStopoverPointPresenter
    }

    /**
     * The view gets a back-reference to this presenter before it is stored, and a later call
     * replaces the stored view.
     */
    fun setView(view: PassengerCardTopViewLayout) {
        view.setPresenter(this)
        mView = view
    }

    /**
     * Forwards creation to all five children in declaration order, and onDestroyPage tears them
     * down in the same order.
     */
    fun onCreatePage() {
        mSubPsgInfoPresenter.onCreate()
        mRecommendPsgPresenter.onCreate()
        mSceneCardPresenter.onCreate()
        mVoiceAssistantPresenter.onCreate()
        mArriveStopoverPointPresenter.onCreate()
    }

    /**
     * Only the sub-passenger child is told about resume; the other four get no resume call from
     * here.
     */
    fun onResumePage() {
        mSubPsgInfoPresenter.onResume()
    }

    /**
     * mView is left in place after destroy, so the layout reference outlives the children's
     * teardown.
     */
    fun onDestroyPage() {
        mSubPsgInfoPresenter.onDestroy()
        mRecommendPsgPresenter.onDestroy()
        mSceneCardPresenter.onDestroy()
        mVoiceAssistantPresenter.onDestroy()
        mArriveStopoverPointPresenter.onDestroy()
    }

    /**
     * 把View通过P绑定
     */
    fun setAllPresenterByView(recommendPsgView: RecommendPsgView, sceneCardView: SceneCardView,
                              subPsgView: SubPassengerInfoView, assistantView: VoiceAssistantView,
                              arriveView: ArriveStopoverPointView) {
        // 绑定View和Presenter
        mRecommendPsgPresenter.setView(recommendPsgView as RecommendPsgView2)
        // Like the recommend-passenger cast above, each cast here is unchecked at compile time:
        // every argument must really be the matching ...View2 type, or Kotlin throws
        // ClassCastException and the remaining children are left without views.
        mSceneCardPresenter.setView(sceneCardView as SceneCardView2)
        mSubPsgInfoPresenter.setView(subPsgView as SubPassengerInfoView2)
        mVoiceAssistantPresenter.setView(assistantView as VoiceAssistantView2)
        mArriveStopoverPointPresenter.setView(arriveView as ArriveStopoverPointView2)
    }

}
