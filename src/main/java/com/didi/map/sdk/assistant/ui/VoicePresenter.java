/*
 * Fans each voice event out to the registered listeners until release() is called; after that,
 * events are dropped and the listener list is emptied. The copy-on-write list and volatile flag
 * let events be dispatched on one thread while listeners are added or the presenter is released on
 * another.
 */
package com.didi.map.sdk.assistant.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The voice UI's presenter: hands what the driver says on to its listeners until released. */
public class VoicePresenter {

    public interface VoicePresenterListener {
        void onVoiceEvent(VoiceEvent event, int voiceType);

        void onVoiceStart(VoiceEvent event);

        void onVoiceEnd(VoiceEvent event);

        void onVoiceCancel(VoiceEvent event);
    }

    private final List<VoicePresenterListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean released;

    public void addListener(VoicePresenterListener listener) {
        listeners.add(listener);
    }

    public boolean isReleased() {
        return released;
    }

    public void onVoiceEvent(VoiceEvent event, int voiceType) {
        if (released) {
            return;
        }
        for (VoicePresenterListener l : listeners) {
            l.onVoiceEvent(event, voiceType);
        }
    }

    public void release() {
        released = true;
        listeners.clear();
    }
}
