/*
 * Builds five FrameLayout parts, each implementing the view interface its presenter expects, and
 * stacks them vertically in a fixed order. setPresenter keeps the top presenter and hands it all
 * five views so it can bind each part.
 */
package com.peltelin.driver.order_serving.serving.component.passengerinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView2
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView2
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView2
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView2
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView2

/** The passenger card's top half: its five parts, stacked, each bound to its presenter by setPresenter. */
class PassengerCardTopViewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * These add no behaviour; they only give each part its own type, so the presenter gets the
     * right view interface.
     */
    class RecommendPsgLayout(context: Context) : FrameLayout(context), RecommendPsgView2
    class SceneCardLayout(context: Context) : FrameLayout(context), SceneCardView2
    class SubPassengerInfoLayout(context: Context) : FrameLayout(context), SubPassengerInfoView2
    class VoiceAssistantLayout(context: Context) : FrameLayout(context), VoiceAssistantView2
    class ArriveStopoverPointLayout(context: Context) : FrameLayout(context), ArriveStopoverPointView2

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these views exist
     * before init adds them.
     */
    val subPsgView = SubPassengerInfoLayout(context)
    val recommendPsgView = RecommendPsgLayout(context)
    val sceneCardView = SceneCardLayout(context)
    val assistantView = VoiceAssistantLayout(context)
    val arriveView = ArriveStopoverPointLayout(context)

    /**
     * Null until setPresenter is called.
     */
    var mPresenter: PassengerCardTopPresenter? = null
        private set

    init {
        orientation = VERTICAL
        // The list order is the top-to-bottom order on screen: passenger info, recommended
        // passenger, scene card, voice assistant, stop-over point.
        listOf(subPsgView, recommendPsgView, sceneCardView, assistantView, arriveView).forEach { addView(it) }
    }

    fun setPresenter(presenter: PassengerCardTopPresenter) {
        mPresenter = presenter
        // The views are passed in the presenter's parameter order, which differs from the
        // on-screen order set in init.
        presenter.setAllPresenterByView(recommendPsgView, sceneCardView, subPsgView, assistantView, arriveView)
    }
}
