/*
 * Queues 16 kHz PCM chunks pushed by AudioRecordManager and hands them out one at a time. start()
 * registers it as a consumer and stop() unregisters it; the queue is emptied on both, so no frames
 * carry over between sessions.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.business.api.DriverLogger

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 *  录音块提供源
 */
class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {

    private val mCache = LinkedBlockingDeque<ByteArray>()

    private val mStartedFlag = AtomicBoolean(false)

    companion object {
        fun create() : RecordDataBuffer? {
            return if (AudioRecordManager.getInstance().isRecorderAvailable()) RecordDataBuffer() else null
        }
    }

    fun getFrame(): ByteArray? {
        return if (mStartedFlag.get()) {
            try {
                // Blocks up to one second for a chunk and returns null on timeout or on an
                // exception, and returns null at once when not started.
                mCache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e : Exception) {
                null
            }
        } else {
            null
        }
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {

    }

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The whole array is queued and length is ignored.
        mCache.add(bytes)
    }

    fun start() {
        if (mStartedFlag.get()) {
            return
        }
        // Drops any chunks left over before registering, so the first frame comes from this
        // session.
        mCache.clear()
        DriverLogger.getInstance().info("VoiceAssistantHelper -> ", "DefaultAudioSource -> RecordDataBuffer start")
        mStartedFlag.set(true)
        AudioRecordManager.getInstance().addPcm16kConsumer(this)
    }

    fun stop() {
        if (!mStartedFlag.get()) {
            return
        }
        DriverLogger.getInstance().info("VoiceAssistantHelper -> ", "DefaultAudioSource -> RecordDataBuffer stop")
        mStartedFlag.set(false)
        AudioRecordManager.getInstance().removePcm16kConsumer(this)
        mCache.clear()
    }

}
