/*
 * Robolectric tests drive speech playback and speech resource downloads against the fake backend
 * that BackendTest supplies. The companion's class setup puts a Base64 payload into
 * AudioRoutes.speechRes before any test runs, so the fetch at app start finds it. The playback
 * test queues four tasks before the shadow TextToSpeech engine has finished init and cancels one.
 * It then fires onInit by hand and waits until all spoken text and recorder events have arrived.
 * The resource test reads the served file, deletes it, changes what is served and checks that a
 * later lookup fetches it again to the same path.
 */
package com.didi.speech.res

import android.speech.tts.TextToSpeech
import android.util.Base64
import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.didi.sdk.foundation.msg_audio_player.SpiDepsApi
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.download.DownloadModel
import com.peltelin.backend.AudioRoutes
import com.peltelin.backend.BackendTest
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SpeechTest : BackendTest() {
    companion object {
        /**
         * NO_WRAP keeps line breaks out of the route value; the test expects the fetched file to
         * hold exactly the plain text, for example "voice v1".
         */
        private fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

        @BeforeClass @JvmStatic fun serveVoice() { AudioRoutes.speechRes["tts_voice"] = b64("voice v1") }
    }

    @Test fun speechPlaysByPriorityAndTellsTheRecorder() {
        // The last TextToSpeech instance must already exist before the test body runs; its init
        // callback is held back until it is fired by hand below.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val events = mutableListOf<String>()
        // The recorder event holds the spoken bytes and their length, so "urgent" gives "rec start
        // urgent 6"; ttsData!! throws if a start arrives without data.
        AudioRecorderManager.getInstance().dispatcher.registerTtsListener(object : TtsService.TtsListener {
            override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) { events += "rec start ${String(ttsData!!)} $len" }
            override fun onTtsStop(taskId: Int) { events += "rec stop $taskId" }
        })
        val listener = object : TTServiceProvider.Listener {
            override fun onStart(taskId: Int, voiceData: ByteArray) { events += "start $taskId" }
            override fun onStop(taskId: Int) { events += "stop $taskId" }
        }
        // Two normal tasks, one low and one high are queued; each call returns the task id that
        // appears in the event strings.
        val first = SpiDepsApi.playTtsFromDmc("first".toByteArray(), TTServiceProvider.PRIORITY_NORMAL, listener, "m1", null)
        val low = SpiDepsApi.playTtsFromTrip("later".toByteArray(), TTServiceProvider.PRIORITY_LOW, listener, "m2", null)
        val urgent = SpiDepsApi.playTtsFromDmc("urgent".toByteArray(), TTServiceProvider.PRIORITY_HIGH, listener, "m3", "{}")
        val dropped = SpiDepsApi.playTtsFromDmc("dropped".toByteArray(), TTServiceProvider.PRIORITY_NORMAL, listener, "m4", null)
        // The task is cancelled before the engine is ready, so it must reach neither
        // spokenTextList nor the events.
        SpiDepsApi.cancelTtsTask(dropped)
        assertTrue(events.isEmpty())   // the engine is not ready yet
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // 12 events is three spoken tasks times four: listener start and stop, plus recorder start
        // and stop.
        awaitMain { tts.spokenTextList.size == 3 && events.size == 12 }
        // queued while the engine started: highest priority first, the cancelled one never
        assertEquals(listOf("urgent", "first", "later"), tts.spokenTextList)
        assertEquals(listOf("start $urgent", "rec start urgent 6", "stop $urgent", "rec stop $urgent",
            "start $first", "rec start first 5", "stop $first", "rec stop $first"), events.take(8))
        // Of the low task's events only the listener stop is pinned, at index 10, after its
        // listener start and recorder start.
        assertEquals("stop $low", events[10])
    }

    @Test fun resourcesAreFetchedAtStartAndWhenMissing() {
        assertTrue(SpeechResConfig.allow())
        assertTrue(SpeechResConfig.enableTrack())
        // Order matters here: each pair is resType to category, in the order the download list
        // gives.
        assertEquals(listOf("tts_voice" to "tts", "wakeup_model" to "assistant"),
            SpeechResConfig.getDownloadResList().map { it.resType to it.category })
        val manager = SpeechResManager.instance
        // With needDownload = false the call only resolves the path, so the file's appearance
        // shows the fetch made at start.
        val file = File(manager.getTTSRes("tts_voice", needDownload = false).path)
        awaitMain { file.exists() }   // fetched at start
        assertEquals("voice v1", file.readText())
        file.delete()
        AudioRoutes.speechRes["tts_voice"] = b64("voice v2")
        // The default call, with the file missing, returns the same path and starts a new download
        // of the changed content.
        assertEquals(file.path, manager.getTTSRes("tts_voice").path)
        awaitMain { file.exists() }
        assertEquals("voice v2", file.readText())
        // a resource the server lacks stays missing
        val model = File(manager.getAssistantRes("wakeup_model").path)
        // A fixed sleep is used instead of a wait because the expected result is an absence; 300
        // ms is the grace given to any fetch that might create the file.
        Thread.sleep(300)
        assertFalse(model.exists())
    }
}
