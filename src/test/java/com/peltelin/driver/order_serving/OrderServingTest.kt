/*
 * Exercises order-serving code against the backend's ServingRoutes: the 30 s timeout watchdog, the
 * drunk-reminder and scene-message fetches, the passenger card's sub-presenters and the trip-end
 * evaluation flow through EvaluateComponent. Replies are collected by Got, which keeps either the
 * parsed body or the error response in one field. Network waits go through awaitMain, while timed
 * UI steps move the main looper's clock forward with idle. The activity is built lazily, so tests
 * that never touch it do not start MainActivity.
 */
package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.ResponseCallback
import com.google.gson.Gson
import com.peltelin.backend.BackendTest
import com.peltelin.backend.ServingRoutes
import com.peltelin.driver.MainActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.TimeOutUtil
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo
import com.peltelin.driver.order_serving.serving.component.passengerinfo.presenter.PassengerCardTopPresenter
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout
import com.peltelin.driver.order_serving.serving.model.MsgBoxData
import com.peltelin.driver.order_serving.serving.scenemsg.SceneMsgFetcher
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OrderServingTest : BackendTest() {
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    /**
     * Searches depth-first for the first EditText in child order and returns null when there is
     * none.
     */
    private fun firstEdit(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEdit(g.getChildAt(it)) } }
    /**
     * Expects exactly one DialogFragment showing an AlertDialog, since single() throws on none or
     * several; the 100 ms idle lets the posted dialog show first.
     */
    private fun submit(text: String) {
        idle(100)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        firstEdit(dialog.window!!.decorView)!!.setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }
    /**
     * idleFor moves the paused main looper's clock forward and runs every task due within that
     * span, which is what the timer steps depend on.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * open so that tests can use anonymous subclasses, which keep the type argument in their
     * generic superclass where reflection can read it; a plain Got<T>() does not. result holds
     * either the parsed T or the error response, so readers cast to the one they expect.
     */
    private open class Got<T> : ResponseCallback<T> {
        var result: Any? = null
        override fun onReceiveResponse(id: String?, r: T?) { result = r }
        override fun onReceiveError(id: String?, r: BaseNetResponse?) { result = r }
    }

    /** The error comes 30 s after start unless stopped first. */
    @Test fun timeoutWatchdog() {
        val cb = Got<Any>()
        val timer = TimeOutUtil()
        // Stopped at 29 s and then left for 5 s more: past the 30 s mark, yet no error arrives and
        // longTimeOut stays false.
        timer.startTimer(cb); idle(29_000); timer.stopTimer(); idle(5_000)
        assertEquals(null to false, cb.result to timer.longTimeOut)
        // Left running for the full 30 s, the watchdog delivers errno 9000 with its message
        // through onReceiveError and sets longTimeOut.
        timer.startTimer(cb); idle(30_000)
        val err = cb.result as BaseNetResponse
        assertEquals(listOf(9000, "The network timed out, please try again", true), listOf(err.errno, err.errmsg, timer.longTimeOut))
    }

    /** The order's drunk reminder and scene message from the server. */
    @Test fun drunkReminderAndSceneMessage() {
        // The reminder text is keyed by order id; it comes back in data.text, with remind expected
        // to be 1.
        ServingRoutes.drunkReminders["o7"] = "Passenger may be drunk"
        val got = object : Got<DrunkWakeInfo>() {}
        DrunkWakeBiz.requestDrunkWakeInfo("o7", got)
        awaitMain { got.result != null }
        assertEquals(1 to "Passenger may be drunk", (got.result as DrunkWakeInfo).data!!.let { it.remind to it.text })
        // Scene messages are keyed as "order/type", so only type 2 has one for o7.
        ServingRoutes.sceneMsgs["o7/2"] = mapOf("title" to "Arrived", "content" to "Wait for the passenger")
        val msgs = listOf(2, 3).map { type -> object : Got<MsgBoxData>() {}.also { SceneMsgFetcher().fetchSceneMsg(type, "o7", it) } }
        awaitMain { msgs.all { it.result != null } }
        assertEquals("Wait for the passenger", (msgs[0].result as MsgBoxData).data!!.content)
        // Type 3 has no entry and arrives through onReceiveError with errno 404.
        assertEquals(404, (msgs[1].result as BaseNetResponse).errno)
    }

    /** The card's five parts bound to their presenters and driven through the page's life. */
    @Test fun passengerCardTop() {
        val layout = PassengerCardTopViewLayout(activity)
        val card = PassengerCardTopPresenter(activity).apply { setView(layout) }
        val parts = listOf(card.getSubPsgPresenter().mView, card.getRecommendPsgPresenter().mView, card.getSceneCardPresenter().mView,
            card.getVoiceAssistantPresenter().mView, card.getArrivePointPresenter().mView)
        // The five sub-presenters must be bound to the layout's five child views in exactly this
        // order.
        assertEquals(listOf(layout.subPsgView, layout.recommendPsgView, layout.sceneCardView, layout.assistantView, layout.arriveView), parts)
        // Page lifecycle calls are forwarded to every sub-presenter; two of them are sampled
        // below.
        card.onCreatePage(); card.onResumePage()
        assertTrue(card.getArrivePointPresenter().isCreated && card.getSubPsgPresenter().isResumed)
        // After destroy, the created and resumed flags are cleared and the voice assistant
        // presenter has released its view.
        card.onDestroyPage()
        assertEquals(listOf(false, false, null), listOf(card.getSceneCardPresenter().isCreated, card.getSubPsgPresenter().isResumed, card.getVoiceAssistantPresenter().mView))
    }

    /** Answer the questions, then evaluate the trip through the dialog; the view follows the server. */
    @Test fun tripEndEvaluation() {
        // Two questions and a satisfaction block with two options, of which only the second, state
        // 3, carries an explain text.
        val info = Gson().fromJson("""{"feedbackChangeText":"Change","feedbackQuestionnaireList":[
            {"questionId":"q1","questionBody":"Route ok?","answerList":[{"answerState":1,"answerText":"Yes"},{"answerState":2,"answerText":"No"}]},
            {"questionId":"q2","questionBody":"Passenger polite?","answerList":[{"answerState":1,"answerText":"Yes"}]}],
            "feedbackSatisfaction":{"titleEvaluate":"How was it?","contentEvaluateCollection":[{"stateEvaluate":1,"iconText":"Bad"},{"stateEvaluate":3,"iconText":"Good","explainText":"Thanks"}]}}""", EvaluateInfo::class.java)
        // The route gets its own copy through a JSON round trip, so the backend can empty its
        // questionnaire list without touching info, which later steps still read.
        ServingRoutes.trips["o1"] = Gson().fromJson(Gson().toJson(info), EvaluateInfo::class.java)
        val view = EvaluateComponent(activity).apply { initGlobalData(activity, "o1", 2, "t1") }
        val title = view.findViewById<TextView>(R.id.component_tv_evaluate_title)
        val content = view.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        fun option(i: Int) = content.getChildAt(i) as EvaluateContentView
        // Each tap first advances the clock by 1.5 s, so that consecutive taps never fall close
        // together in time.
        fun tap(v: View) { idle(1500); v.performClick() }
        // Answering the first question with option 1 ("No") moves the view on to the second
        // question's title.
        view.refreshQuestionEvaluateView(true, info.feedbackQuestionnaireList, 0)
        tap(option(1))
        awaitMain { title.text.toString() == "Passenger polite?" }
        // Answering the last question is expected to post the answers; the wait ends once the
        // backend has emptied o1's questionnaire list.
        tap(option(0))
        awaitMain { ServingRoutes.trips["o1"]!!.feedbackQuestionnaireList.isEmpty() }
        view.refreshEvaluateDetailEntrance(info)  // before a reply the entrance takes text feedback
        // The entrance opens the text dialog, and the submitted text is expected to become o1's
        // first feedback entry.
        tap(view.findViewById(R.id.component_tv_toDetail))
        submit("late pickup")
        awaitMain { ServingRoutes.feedback["o1"] == listOf("late pickup") }
        view.refreshEvaluateView(info.feedbackSatisfaction)
        // The options show their icon texts in the order the server sent them.
        assertEquals(listOf("Bad", "Good"), (0..1).map { option(it).textView.text.toString() })
        // Choosing "Good" (state 3) and submitting replaces both options with a single view that
        // shows its explain text.
        tap(option(1))
        submit("fine")
        awaitMain { content.childCount == 1 && option(0).textView.text.toString() == "Thanks" }
        // That single remaining view is drawn in the highlight color.
        assertEquals(activity.getColor(R.color.color_FA6528), option(0).textView.currentTextColor)
        assertEquals(listOf("late pickup", "fine"), ServingRoutes.feedback["o1"])
        tap(view.findViewById(R.id.component_tv_toDetail))
        // The question taps and the first entrance tap are expected to log no hh_evaluate event,
        // leaving just the option click with state 3 and the final detail click.
        assertEquals(listOf("event hh_evaluate_option_ck {state=3}", "event hh_evaluate_detail_ck {title=View evaluation details}"),
            ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "hh_evaluate" in it })
    }
}
