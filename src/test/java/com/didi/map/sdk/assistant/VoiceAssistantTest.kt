/*
 * Checks the voice assistant's start-up logging, its microphone permission checks, card exposure
 * tracking and the lifecycle of a popup wake scene. The permission test walks the checker through
 * denied, granted and AppOps-blocked states, and a registered listener records each outcome. The
 * scene test feeds recognised speech through a VoicePresenter and answers through
 * WakeSceneManager.onActionResult. It checks that a scene ends on its first answer and that later
 * speech or answers do not reach it.
 */
package com.didi.map.sdk.assistant

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Process
import com.didi.map.sdk.assistant.business.WakeSceneManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil
import com.didi.map.sdk.assistant.ui.VoiceEvent
import com.didi.map.sdk.assistant.ui.VoicePresenter
import com.didi.map.sdk.assistant.ui.WakeScene
import com.didi.map.sdk.assistant.ui.WakeSceneView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VoiceAssistantTest {
    @Test fun versionLineIsLoggedAtStart() {
        // Exactly one message under the V_INFO tag is expected, logged before any test code runs.
        assertEquals(listOf("v1:0.0.511.1 build_app_type:driver"), ShadowLog.getLogsForTag("V_INFO").map { it.msg })
    }

    @Test fun recordAudioNeedsGrantAndAppOps() {
        val app = RuntimeEnvironment.getApplication()
        val manager = AudioRecorderManager.getInstance()
        // The manifest must request both RECORD_AUDIO and INTERNET.
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(asked.containsAll(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET)))
        val told = mutableListOf<Boolean>()
        manager.dispatcher.registerMicPermissionGrantListener(object : MicPermissionCheckCallback {
            override fun onPermissionGranted() { told += true }
            override fun onPermissionDenied() { told += false }
        })
        val prefs = app.getSharedPreferences("assistant_permission", 0)
        // The request flag is set before checking so the test can see that a denial leaves it set
        // and a confirmed grant clears it.
        prefs.edit().putBoolean("record_audio_requested", true).commit()
        // With no grant yet, the listener hears a denial, the first false in told.
        assertFalse(manager.checkMicPermission())
        assertTrue(prefs.getBoolean("record_audio_requested", false))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        assertTrue(manager.checkMicPermission())
        assertFalse(prefs.getBoolean("record_audio_requested", true))   // a confirmed grant clears the request
        // granted, but the user blocked the microphone in AppOps
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_RECORD_AUDIO, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // AppOps MODE_IGNORED overrides the runtime grant for the microphone check.
        assertFalse(manager.checkMicPermission())
        // One entry per check, in order: denied, granted, blocked by AppOps.
        assertEquals(listOf(false, true, false), told)
        // other permissions rest on the grant alone
        assertTrue(PermissionHelper(app).checkPermission(Manifest.permission.CAMERA))
    }

    @Test fun cardExposureIsTracked() {
        VoiceAssistantOmegaUtil.voiceAssistantCardShow("o9")
        // A null order id still sends the event, with an empty attribute map, as the second
        // expected message shows.
        VoiceAssistantOmegaUtil.voiceAssistantCardShow(null)
        // Only messages containing card_sw are compared, so other tracking under the same tag does
        // not disturb the check.
        assertEquals(listOf("event hh_voice_assistant_card_sw {order_id=o9}", "event hh_voice_assistant_card_sw {}"),
            ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "card_sw" in it })
    }

    @Test fun popupScenesEndOnTheDriversAnswer() {
        val app = RuntimeEnvironment.getApplication()
        val voice = VoicePresenter()
        val view = WakeSceneView(app)
        val results = mutableListOf<SceneResult>()
        val manager = WakeSceneManager.getInstance()
        // The scene's 10_000 ms time-out appears on the view as its remaining time.
        val presenter = manager.enterScene(app, "popup", WakeScene("Take the faster route?", 10_000) { results += it }, view, voice)
        assertEquals(10_000L, view.remainTime)
        // While the scene is active, recognised speech is shown as the view's text.
        voice.onVoiceEvent(VoiceEvent("no thanks"), 0)
        assertEquals("no thanks", view.text.toString())

        manager.onActionResult("""{"action":"navi_view_full"}""")   // not an answer: the scene stays
        assertNotNull(presenter.activeScene)
        // A cancel answer ends the scene with CANCEL and clears the presenter's active scene.
        manager.onActionResult("""{"action":"pop_opt_cancel"}""")
        assertEquals(listOf(SceneResult.CANCEL), results)
        assertNull(presenter.activeScene)

        // once ended, neither speech nor answers reach the scene
        voice.onVoiceEvent(VoiceEvent("yes"), 0)
        manager.onActionResult("""{"action":"pop_opt_confirm"}""")
        // The view still shows the speech from the ended scene, so the later yes never reached it.
        assertEquals("no thanks", view.text.toString())
        assertEquals(listOf(SceneResult.CANCEL), results)

        // the next prompt is a scene of its own
        manager.enterScene(app, "popup", WakeScene("Accept the order?", 10_000) { results += it }, view, voice)
        voice.onVoiceEvent(VoiceEvent("yes please"), 0)
        assertEquals("yes please", view.text.toString())
        // The confirm answer goes to the new scene only, appending CONFIRM after the earlier
        // CANCEL.
        manager.onActionResult("""{"action":"pop_opt_confirm"}""")
        assertEquals(listOf(SceneResult.CANCEL, SceneResult.CONFIRM), results)
    }
}
