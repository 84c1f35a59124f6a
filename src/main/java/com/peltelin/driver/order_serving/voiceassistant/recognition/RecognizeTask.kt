/*
 * Declares the setup, cancellation and release steps shared by recognition tasks.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

/**
 * 识别任务的基础能力
 */
interface RecognizeTask {

    fun init(): RecognizeTask

    /**
     * 取消识别任务
     * @param needCallback 是否需要回调
     */
    fun cancelRecognizeTask(needCallback: Boolean)

    fun release()
}
