/*
 * Process-wide holder of one recorder and one uploader. init() must run before the consumer and
 * stop calls, because they dereference the fields it sets. stopAndUpload() ends the current
 * recording and queues the finished file for upload on the uploader's own thread.
 */
package com.didi.sdk.audiorecorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.helper.AudioUploader;
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.Supporter;
import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.util.Logger;

import java.io.File;

/** The recorder SDK: one microphone recorder, its uploader, and the PCM it shares while recording. */
public class AudioRecordManager {

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private volatile AudioRecorder recorder;
    private AudioUploader uploader;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, Logger logger, String uploadUrl) {
        uploader = new AudioUploader(uploadUrl, logger);
        // Records go into an audio_record folder under the app's private files directory, which
        // the recorder creates on each start.
        recorder = new AudioRecorder(new File(context.getFilesDir(), "audio_record"), logger);
    }

    public boolean isRecorderAvailable() {
        return recorder != null;
    }

    public AudioRecorder getRecorder() {
        return recorder;
    }

    public AudioUploader getUploader() {
        return uploader;
    }

    public void addPcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        recorder.addConsumer(consumer);
    }

    public void removePcm16kConsumer(Supporter.Pcm16kConsumer consumer) {
        recorder.removeConsumer(consumer);
    }

    /** Stops the recorder and uploads what it recorded. */
    public void stopAndUpload() {
        // stop() waits until the recording thread has finished writing. A null result means
        // nothing was recording, so nothing is uploaded.
        RecordResult result = recorder.stop();
        if (result != null) {
            uploader.upload(result);
        }
    }
}
