/*
 * Runs the trip audio recorder against a simulated microphone and the test backend. It checks when
 * recording starts and stops, how a finished recording is uploaded sealed, and how the voice
 * assistant reads live frames. Order updates pushed into AudioRecordServingCacheManager drive the
 * recorder: a serving order starts it, a later status ends it, and the upload listener then
 * receives the record. Each test starts signed in with the microphone granted and ends by closing
 * the order and signing out, because the recorder is a shared singleton. The RSA helper and the
 * time utilities are checked as well.
 */
package com.didi.sdk.audiorecorder

import android.Manifest
import android.util.Base64
import com.didi.sdk.audiorecorder.util.RsaEncryptor
import com.didi.sdk.audiorecorder.util.TimeUtils
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorderManager
import com.didi.security.onesdk.OneSdkAudioMonitor
import com.peltelin.backend.AudioRoutes
import com.peltelin.backend.BackendTest
import com.peltelin.driver.app.third.audiorecorder.AudioRecordServingCacheManager
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.voiceassistant.DefaultAudioSource
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.security.KeyPairGenerator
import java.util.TimeZone
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
class AudioRecorderTest : BackendTest() {
    private val recorder = AudioRecorderManager.getInstance()

    @Before fun signInWithMicrophone() {
        // the microphone: 20 ms of samples of value 7 per read
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Every read blocks 20 ms and fills the whole requested range with 7, so captured
                // audio consists of that byte only.
                Thread.sleep(20); data.fill(7, offset, offset + size); return size
            }
        })
        DriverInfoService.getInstance().setLoginInfo("d1", null, null, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        assertTrue(recorder.checkMicPermission())
    }

    @After fun signOut() {
        // Status 5 ends the trip, as the first test shows, so any recording a test left running is
        // stopped before the next test.
        AudioRecordServingCacheManager.updateOrder(order("done", 5))
        DriverInfoService.getInstance().setLoginInfo(null, null, null, null)
    }

    private fun order(id: String, status: Int) = NOrderInfo().apply {
        mOrderId = id; mStatus = status; mRecordInfo = NOrderInfo.RecordInfo().apply { flag = 1 }
    }

    private fun await(done: () -> Boolean) = awaitMain(done)

    @Test fun tripIsRecordedAndUploadedSealed() {
        val seen = mutableListOf<String>()
        var uploaded: AudioRecordUploadListener.SimpleRecord? = null
        recorder.dispatcher.registerRecordListener(object : AudioRecordStateListener {
            override fun onAudioRecordStart() { seen += "start" }
            override fun onAudioRecordResume() {}
            override fun onAudioRecordPause() {}
            override fun onAudioRecordStop() { seen += "stop" }
        })
        recorder.dispatcher.registerAudioUploadListener(object : AudioRecordUploadListener {
            override fun onSuccess(record: AudioRecordUploadListener.SimpleRecord) { uploaded = record }
            override fun onFail(record: AudioRecordUploadListener.SimpleRecord, errNo: Int, throwable: Throwable?) { seen += "fail $errNo" }
        })
        AudioRecordServingCacheManager.updateOrder(order("o1", NOrderInfo.STATUS_SERVING))
        // Recording starts during updateOrder itself, without any wait.
        assertTrue(recorder.isRecording())
        // About 200 ms of capture, some ten reads of 20 ms, so the recorded file is not empty.
        Thread.sleep(200)
        AudioRecordServingCacheManager.updateOrder(order("o1", 5))   // the trip ends
        assertFalse(recorder.isRecording())
        // The upload completes later; awaitMain polls until the success listener has stored the
        // record.
        await { uploaded != null }
        val record = uploaded!!
        // Exactly one start and one stop are expected, and no upload failure.
        assertEquals(listOf("start", "stop"), seen)
        assertEquals("o1", record.orderId)
        assertTrue(record.uploadUrl!!.endsWith("audio/record/" + record.recordId))
        val sent = AudioRoutes.records.getValue(record.recordId)
        assertEquals(256, Base64.decode(sent["key"], 0).size)   // the AES key, sealed with RSA
        // The sealed audio is the file length rounded up to the next multiple of 16, always adding
        // at least one byte: a 1000-byte file gives (62 + 1) * 16 = 1008, and a 1024-byte file
        // gives 1040.
        assertEquals((File(record.filePath).length() / 16 + 1) * 16, Base64.decode(sent["audio"], 0).size.toLong())
    }

    @Test fun recordingWaitsForTheSafetySdk() {
        // While the safety SDK reports that it is recording, a serving order must not start the
        // recorder.
        OneSdkAudioMonitor.setRecording(true)
        AudioRecordServingCacheManager.updateOrder(order("o2", NOrderInfo.STATUS_SERVING))
        assertFalse(recorder.isRecording())
        OneSdkAudioMonitor.setRecording(false)
        // Clearing the flag starts the recording at once.
        assertTrue(recorder.isRecording())
        val checks = ShadowLog.getLogsForTag("Omega").map { it.msg }.filter { "tech_voice_collect_check" in it }
        // One check event per attempt: the blocked attempt logs voice_collect_finished=0 with
        // voice_collect_status=1, and the successful one the reverse.
        assertEquals(2, checks.size)
        assertTrue("voice_collect_finished=0" in checks[0] && "voice_collect_status=1" in checks[0])
        assertTrue("voice_collect_finished=1" in checks[1] && "voice_collect_status=0" in checks[1])
        // only a changed duration asks again
        AudioRecordServingCacheManager.updateDuration(0)
        AudioRecordServingCacheManager.updateDuration(1800)
        // Of the two updates, only one is logged as a duration change.
        assertEquals(1, ShadowLog.getLogsForTag("AudioRecorder").count { "type_record_duration_change" in it.msg })
        // signing out stops the recording
        DriverInfoService.getInstance().setLoginInfo(null, null, null, null)
        // Clearing the login stops the recording without any order update.
        assertFalse(recorder.isRecording())
    }

    @Test fun voiceAssistantReadsTheTripsPcm() {
        AudioRecordServingCacheManager.updateOrder(order("o3", NOrderInfo.STATUS_SERVING))
        val source = DefaultAudioSource.create()!!
        // Before start the source yields no frame, so callers must handle null.
        assertNull(source.fetchPcm16kVoiceFrame())   // not started
        source.start()
        val frame = source.fetchPcm16kVoiceFrame()!!
        // 640 bytes is 20 ms of 16-bit samples at 16 kHz on one channel: 16000 * 0.02 * 2.
        assertEquals(640, frame.size)
        // Every byte matches the simulated microphone, so the frame comes from the trip's
        // recording.
        assertTrue(frame.all { it == 7.toByte() })
        source.stop()
        // After stop the source yields null again.
        assertNull(source.fetchPcm16kVoiceFrame())
    }

    @Test fun rsaEncryptsForTheKeyHolder() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        // The public key is passed as the Base64 of its X.509 encoding, without line wraps.
        val sealed = RsaEncryptor.encrypt("secret".toByteArray(), Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP))
        // Decrypting with PKCS#1 v1.5 padding and the private key must give back the plaintext;
        // with a 2048-bit key, the one-argument call below takes at most 245 bytes and returns
        // 256.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        assertEquals("secret", String(cipher.doFinal(sealed)))
        // the built-in 2048-bit key
        assertEquals(256, RsaEncryptor.encrypt(ByteArray(245)).size)
    }

    @Test fun timestamps() {
        val before = System.currentTimeMillis()
        val now = TimeUtils.nowMillis()
        // nowMillis must lie between two readings of the system clock taken around it.
        assertTrue(now >= before && now <= System.currentTimeMillis())
        val zone = TimeZone.getDefault()
        // The default zone is set to UTC so that 1500 ms after the epoch formats as 00:00:01.500,
        // and the old zone is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            assertEquals("1970-01-01 00:00:01.500", TimeUtils.formatTime(1500, TimeUtils.DATE_FORMAT))
            // An empty pattern yields an empty string rather than an exception.
            assertEquals("", TimeUtils.formatTime(1500, ""))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
