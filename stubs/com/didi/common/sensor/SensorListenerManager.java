// Stand-in for the map SDK's sensor/map-status dispatcher (vendor map SDK, not available here).
package com.didi.common.sensor;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One instance, made on first call ignoring the context, relays map-status changes to registered
 * listeners.
 */
public class SensorListenerManager {
    private static SensorListenerManager instance;
    private final CopyOnWriteArraySet<SensorListener> listeners = new CopyOnWriteArraySet<>();

    public static synchronized SensorListenerManager getInstance(Context context) {
        if (instance == null) {
            instance = new SensorListenerManager();
        }
        return instance;
    }

    public void register(SensorListener listener) {
        listeners.add(listener);
    }

    public void unregister(SensorListener listener) {
        listeners.remove(listener);
    }

    public void onMapStatusChanged(float mapLevel, float rotate, float skew) {
        for (SensorListener listener : listeners) {
            listener.onMapStatusChanged(mapLevel, rotate, skew);
        }
    }
}
