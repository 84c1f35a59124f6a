// Stand-in for the map SDK's map object (vendor map SDK, not available here): it keeps the
// "my location" dot it is told to draw and reports camera changes to the sensor listeners.
package com.didi.common.map;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.common.sensor.SensorListenerManager;

public class Map {
    private final Context context;
    private LatLng myLocation;
    private float myAccuracy;
    private float myIconScale;

    public Map(Context context) {
        this.context = context;
    }

    /** Draws the location dot; a null position removes it. */
    public void setMyLocation(LatLng position, float accuracy, float iconScale) {
        myLocation = position;
        myAccuracy = accuracy;
        myIconScale = iconScale;
    }

    public LatLng getMyLocation() {
        return myLocation;
    }

    public float getMyAccuracy() {
        return myAccuracy;
    }

    public float getMyIconScale() {
        return myIconScale;
    }

    /** Moves the camera to a zoom level and tells the sensor listeners. */
    public void setZoom(float level) {
        SensorListenerManager.getInstance(context).onMapStatusChanged(level, 0f, 0f);
    }
}
