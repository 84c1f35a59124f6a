package com.didi.map.sdk.assistant.ui;

import com.didi.map.sdk.assistant.SceneResult;

/** A prompt the assistant wakes with, shown for retainMillis, and who is told how it ended. */
public class WakeScene {
    public interface Listener {
        void onSceneEnd(SceneResult result);
    }

    public final String text;
    public final long retainMillis;
    public final Listener listener;

    public WakeScene(String text, long retainMillis, Listener listener) {
        this.text = text;
        this.retainMillis = retainMillis;
        this.listener = listener;
    }

    @Override
    public String toString() {
        return "WakeScene{" + text + ", " + retainMillis + "ms}";
    }
}
