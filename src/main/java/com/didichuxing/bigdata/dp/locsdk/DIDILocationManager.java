/*
 * Wraps Android's LocationManager for GPS. Each DIDILocationListener is paired with a
 * LocationListener that wraps every fix in a DIDILocation, remembers it as the latest fix and
 * forwards it. getInstance holds one manager per application context. Listeners must be removed
 * with removeLocationUpdates so the system stops sending updates.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** The location SDK's device side: hands requests on to Android's LocationManager (GPS). */
public class DIDILocationManager {
    /**
     * Replaced when a caller passes a different application context.
     */
    private static DIDILocationManager instance;
    private final Context appContext;
    private final LocationManager system;
    /**
     * Maps each caller's listener to the system listener registered for it, so removal can find
     * it.
     */
    private final Map<DIDILocationListener, LocationListener> listeners = new HashMap<>();
    /**
     * The most recent fix forwarded to any listener; getLastKnownLocation prefers it.
     */
    private DIDILocation last;

    private DIDILocationManager(Context context) {
        appContext = context;
        system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized DIDILocationManager getInstance(Context context) {
        // one per application (a new application, as in a fresh test host, gets a new one)
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new DIDILocationManager(context.getApplicationContext());
        }
        return instance;
    }

    public DIDILocationUpdateOption getDefaultLocationUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    @SuppressLint("MissingPermission")
    public synchronized void requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        // A listener that is already registered is ignored, so its first option stays in force.
        if (listeners.containsKey(listener)) {
            return;
        }
        Log.i("DIDILocation", "request updates for " + option.moduleKey);
        LocationListener forward = (Location fix) -> {
            last = new DIDILocation(fix);
            listener.onLocationChanged(last);
        };
        listeners.put(listener, forward);
        // Updates arrive on the main looper every option.interval ms, with no minimum distance.
        // The location permission must already be granted, or the system call throws
        // SecurityException.
        system.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.interval, 0f, forward, Looper.getMainLooper());
    }

    public synchronized void removeLocationUpdates(DIDILocationListener listener) {
        // Removing a listener that was never registered does nothing.
        LocationListener forward = listeners.remove(listener);
        if (forward != null) {
            system.removeUpdates(forward);
        }
    }

    /** The last fix handed out, else the system's last GPS fix; null when there is none. */
    @SuppressLint("MissingPermission")
    public DIDILocation getLastKnownLocation() {
        if (last != null) {
            return last;
        }
        // Used only before any fix has been forwarded.
        Location fix = system.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return fix == null ? null : new DIDILocation(fix);
    }
}
