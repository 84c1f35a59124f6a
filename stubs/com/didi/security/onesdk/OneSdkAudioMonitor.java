// Stand-in for the safety SDK's audio monitor: whether the SDK is recording the microphone itself,
// and the callbacks to run once when that recording finishes.
package com.didi.security.onesdk;

import com.didi.safety.onesdk.AudioFinishCallback;

import java.util.ArrayList;
import java.util.List;

public final class OneSdkAudioMonitor {
    private static final List<AudioFinishCallback> callbacks = new ArrayList<>();
    private static volatile boolean recording;

    private OneSdkAudioMonitor() {
    }

    public static boolean isRecording() {
        return recording;
    }

    public static synchronized void addFinishCallback(AudioFinishCallback callback) {
        callbacks.add(callback);
    }

    /** The SDK's own recording started or finished; on finish the waiting callbacks run once. */
    public static void setRecording(boolean isRecording) {
        List<AudioFinishCallback> done = new ArrayList<>();
        synchronized (OneSdkAudioMonitor.class) {
            recording = isRecording;
            if (!isRecording) {
                done.addAll(callbacks);
                callbacks.clear();
            }
        }
        for (AudioFinishCallback c : done) {
            c.onFinish();
        }
    }
}
