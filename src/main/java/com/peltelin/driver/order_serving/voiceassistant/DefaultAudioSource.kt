/*
 * Exposes recorded 16 kHz PCM frames as a VoiceDataSource by delegating start, stop and frame
 * fetches to a RecordDataBuffer.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.recognition.VoiceDataSource

/**
 * 录音实现类
 */
class DefaultAudioSource private constructor() : VoiceDataSource {

    private var mVoiceBuffer : RecordDataBuffer? = null

    companion object {

       /**
        * Returns null when RecordDataBuffer.create() does, that is when the recorder is
        * unavailable, so callers must check before use.
        */
       fun create() : DefaultAudioSource? {
           RecordDataBuffer.create()?.let {
               return DefaultAudioSource().apply {
                   this.mVoiceBuffer = it
               }
           }
           return null
       }

    }

    override fun start() {
        mVoiceBuffer?.start()
    }

    override fun stop() {
        mVoiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return mVoiceBuffer?.getFrame()
    }

}
