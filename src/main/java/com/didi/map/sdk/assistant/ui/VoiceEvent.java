package com.didi.map.sdk.assistant.ui;

/** Text heard from the driver. */
public class VoiceEvent {
    public final String text;

    public VoiceEvent(String text) {
        this.text = text;
    }
}
