package com.didi.map.sdk.assistant

import com.didi.map.sdk.assistant.business.WakeSceneManager
import com.didi.map.sdk.assistant.ui.VoiceEvent
import com.didi.map.sdk.assistant.ui.VoicePresenter
import com.didi.map.sdk.assistant.ui.WakeScene
import com.didi.map.sdk.assistant.ui.WakeSceneView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {
    @Test fun versionLineIsLoggedAtStart() {
        assertEquals(listOf("v1:0.0.511.1 build_app_type:driver"), ShadowLog.getLogsForTag("V_INFO").map { it.msg })
    }

    @Test fun popupSceneEndsOnTheDriversAnswer() {
        val app = RuntimeEnvironment.getApplication()
        val voice = VoicePresenter()
        val view = WakeSceneView(app)
        val results = mutableListOf<SceneResult>()
        val manager = WakeSceneManager.getInstance()
        val presenter = manager.enterScene(app, "popup", WakeScene("Take the faster route?", 10_000) { results += it }, view, voice)
        assertEquals(10_000L, view.remainTime)
        voice.onVoiceEvent(VoiceEvent("yes please"), 0)
        assertEquals("yes please", view.text.toString())

        manager.onActionResult("""{"action":"navi_view_full"}""")   // not an answer: the scene stays
        assertNotNull(presenter.activeScene)
        manager.onActionResult("""{"action":"pop_opt_confirm"}""")
        assertEquals(listOf(SceneResult.CONFIRM), results)
        assertNull(presenter.activeScene)

        // once ended, neither speech nor answers reach the scene
        voice.onVoiceEvent(VoiceEvent("no"), 0)
        manager.onActionResult("""{"action":"pop_opt_cancel"}""")
        assertEquals("yes please", view.text.toString())
        assertEquals(listOf(SceneResult.CONFIRM), results)
    }
}
