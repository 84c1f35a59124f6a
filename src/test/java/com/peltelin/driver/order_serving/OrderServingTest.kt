package com.peltelin.driver.order_serving

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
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
import com.peltelin.driver.order_serving.carpool.twohundredsixtyenvumup.TimeOutUtil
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
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private open class Got<T> : ResponseCallback<T> {
        var result: Any? = null
        override fun onReceiveResponse(id: String?, r: T?) { result = r }
        override fun onReceiveError(id: String?, r: BaseNetResponse?) { result = r }
    }

    /** group4 J11: the error comes 30 s after start unless stopped first. */
    @Test fun timeoutWatchdog() {
        val cb = Got<Any>()
        val timer = TimeOutUtil()
        timer.startTimer2(cb); idle(29_000); timer.stopTimer2(); idle(5_000)
        assertEquals(null to false, cb.result to timer.longTimeOut)
        timer.startTimer2(cb); idle(30_000)
        val err = cb.result as BaseNetResponse
        assertEquals(listOf(9000, "The network timed out, please try again", true), listOf(err.errno, err.errmsg, timer.longTimeOut))
    }

    /** group4 J12, J14: the order's drunk reminder and scene message from the server. */
    @Test fun drunkReminderAndSceneMessage() {
        ServingRoutes.drunkReminders["o7"] = "Passenger may be drunk"
        val got = object : Got<DrunkWakeInfo>() {}
        DrunkWakeBiz.requestDrunkWakeInfo("o7", got)
        awaitMain { got.result != null }
        assertEquals(1 to "Passenger may be drunk", (got.result as DrunkWakeInfo).data!!.let { it.remind to it.text })
        ServingRoutes.sceneMsgs["o7/2"] = mapOf("title" to "Arrived", "content" to "Wait for the passenger")
        val msgs = listOf(2, 3).map { type -> object : Got<MsgBoxData>() {}.also { SceneMsgFetcher().fetchSceneMsg(type, "o7", it) } }
        awaitMain { msgs.all { it.result != null } }
        assertEquals("Wait for the passenger", (msgs[0].result as MsgBoxData).data!!.content)
        assertEquals(404, (msgs[1].result as BaseNetResponse).errno)
    }
}
