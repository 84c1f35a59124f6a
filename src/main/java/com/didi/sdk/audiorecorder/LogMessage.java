package com.didi.sdk.audiorecorder;

/** One recorder log entry: a tag and its text. */
public class LogMessage {
    public final String tag;
    public final String message;

    public LogMessage(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String toString() {
        return tag + ": " + message;
    }
}
