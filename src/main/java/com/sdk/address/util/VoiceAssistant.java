/*
 * Wraps Android's SpeechRecognizer so an address search screen can take voice input from a mic
 * button it adds to a layout. The recognizer is created on the first start and reused; its
 * Listener callbacks clear the listening flag and pass the top result to the TextListener. pause
 * and resume let the host Activity stop recognition and restart it only if it was active. release
 * cancels, destroys the recognizer and detaches the button, and a later start builds a new
 * recognizer.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.ArrayList;
import java.util.Collections;

public class VoiceAssistant {
    private static final String controllerTag = "VioceAssistantController";
    public static final String sugFuncStart = "sug_func_start";
    private OnStartListener startListener;
    private TextListener textListener;
    private final Activity activity;
    private final String sugType;
    /**
     * Created lazily in start and set back to null only by release.
     */
    private SpeechRecognizer recognizer;
    private ImageView micView;
    /**
     * True from start until a result, an error or cancel; stop leaves it true until the recognizer
     * reports back.
     */
    private boolean listening;
    private boolean pausedWhileListening;

    public VoiceAssistant(Activity activity, String sugType) {
        this.activity = activity;
        this.sugType = sugType;
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public void setStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    /** Starts listening; the best recognised text goes to the text listener. */
    public void start() {
        if (recognizer == null) {
            // The Listener is attached once at creation, so every later session reports through
            // the same callbacks.
            recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
            recognizer.setRecognitionListener(new Listener());
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getPackageName());
        // Set before startListening, so a pause that arrives straight after start still counts as
        // listening. Every start also logs a tracking event tagged with sugType.
        listening = true;
        recognizer.startListening(intent);
        OmegaSDK.trackEvent(sugFuncStart, Collections.singletonMap("sug_type", sugType));
    }

    /** Shows the microphone button in the parent; a tap on it starts listening. */
    public void attachView(ViewGroup parent) {
        if (micView == null) {
            micView = new ImageView(activity);
            micView.setImageResource(android.R.drawable.ic_btn_speak_now);
            // The button is created once and reused, and each tap starts a new session.
            micView.setOnClickListener(v -> start());
        }
        // Added only when it has no parent; calling again with a different parent while it is
        // attached leaves it where it is.
        if (micView.getParent() == null) {
            parent.addView(micView);
        }
    }

    /** Stops listening; what was heard so far is still recognised. */
    public void stop() {
        if (recognizer != null) {
            recognizer.stopListening();
        }
    }

    public void pause() {
        // The state is captured before cancel, because cancel sets listening to false.
        pausedWhileListening = listening;
        cancel();
    }

    public void resume() {
        // The flag is cleared before restarting, so a second resume does nothing.
        if (pausedWhileListening) {
            pausedWhileListening = false;
            start();
        }
    }

    public void release() {
        // Cancels first so listening is false; the recognizer is then destroyed and dropped.
        cancel();
        if (recognizer != null) {
            recognizer.destroy();
            recognizer = null;
        }
        if (micView != null && micView.getParent() instanceof ViewGroup) {
            ((ViewGroup) micView.getParent()).removeView(micView);
        }
    }

    /** Stops listening without a result. */
    public void cancel() {
        listening = false;
        if (recognizer != null) {
            recognizer.cancel();
        }
    }

    private class Listener implements RecognitionListener {
        @Override
        public void onReadyForSpeech(Bundle params) {
            // Fires when the recognizer is ready, which is after start returns rather than during
            // it.
            if (startListener != null) {
                startListener.onStart();
            }
        }

        @Override
        public void onResults(Bundle results) {
            // Takes the first entry of the recognition list and ignores the other candidates; an
            // empty or missing list, or no listener, delivers nothing.
            listening = false;
            ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (texts != null && !texts.isEmpty() && textListener != null) {
                textListener.onText(texts.get(0));
            }
        }

        @Override
        public void onError(int error) {
            // Errors are only logged. The text listener is not called, so callers see no result.
            listening = false;
            Log.w(controllerTag, "recognition error " + error);
        }

        /**
         * The remaining callbacks ignore intermediate audio, partial results and events.
         */
        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    public interface OnStartListener {
        public void onStart();
    }

    public interface TextListener {
        public void onText(String target);
    }
}
