package com.didi.sdk.audiorecorder.helper.recorder;

/** Contracts for sharing the recorder's 16 kHz mono PCM with other users of the microphone. */
public class Supporter {

    /** The side that feeds PCM. */
    public interface Pcm16kProvider {
    }

    public interface Pcm16kConsumer {
        void setPcm16kProvider(Pcm16kProvider provider);

        void onPcm16kFeed(byte[] bytes, int length);
    }
}
