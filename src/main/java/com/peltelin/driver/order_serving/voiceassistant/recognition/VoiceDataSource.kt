/*
 * Abstracts a voice source that can be started, stopped and read one frame at a time.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface VoiceDataSource {
    fun start()

    fun stop()

    /**
     * The return type is nullable, so callers must handle a null result in place of a frame.
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?
}
