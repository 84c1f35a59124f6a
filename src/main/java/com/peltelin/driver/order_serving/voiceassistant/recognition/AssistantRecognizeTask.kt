/*
 * Extends the base recognition task with a single call that starts speech recognition.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface AssistantRecognizeTask : RecognizeTask {

    fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int,
                 robotId: Int, recognitionList: List<String?>?)
}
