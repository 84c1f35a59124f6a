package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class VoiceAssistant {
    private static final String controllerTag = "VioceAssistantController";
    public static final String sugFuncStart = "sug_func_start";
    /**
     * Each setter replaces the previously held listener; passing null clears it.
     */
    private OnStartListener startListener;
    private TextListener textListener;

    public VoiceAssistant(Activity activity, String sugType) {

    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public void setStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    public void start() {

    }

    public void attachView(ViewGroup parent) {

    }

    public void stop() {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void release() {

    }

    public void cancel() {

    }

    /**
     * Callback with no arguments.
     */
    public interface OnStartListener {
        public void onStart();
    }

    /**
     * Receives the text as target.
     */
    public interface TextListener {
        public void onText(String target);
    }
}
