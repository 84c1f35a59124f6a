/*
 * Callback interfaces the recording service reports through: recorder state changes, error codes,
 * duration ticks and the result of the microphone permission check. Upload success or failure
 * comes with a SimpleRecord that describes the file, its order, timing and upload URL.
 */
package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordStateListener {
    fun onAudioRecordStart()
    fun onAudioRecordResume()
    fun onAudioRecordPause()
    fun onAudioRecordStop()
}

interface AudioRecordErrorListener {
    fun onError(errCode: Int)
}

interface AudioRecordDurationListener {
    fun onTimeTick(duration: Int)
}

interface MicPermissionCheckCallback {
    fun onPermissionGranted()
    fun onPermissionDenied()
}

interface AudioRecordUploadListener {
    fun onSuccess(record: SimpleRecord)
    fun onFail(record: SimpleRecord, errNo: Int, throwable: Throwable?)

    data class SimpleRecord(
        val recordId: String, val orderId: String?, val filePath: String,
        val startTime: Long, val endTime: Long, val duration: Long, val uploadUrl: String?
    )
}
