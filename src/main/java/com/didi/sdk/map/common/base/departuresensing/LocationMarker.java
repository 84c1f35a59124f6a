package com.didi.sdk.map.common.base.departuresensing;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;

/** Draws the departure page's "my location" dot on the map, sized by the map level. */
public class LocationMarker {
    private static final float minLevel = 3, maxLevel = 22;
    private final Map map;
    private LatLng position;
    private float accuracy;
    private float iconScale = 1f;

    public LocationMarker(Context context, Map map) {
        this.map = map;
    }

    /** Rescales the dot for a level inside the map's zoom range; other levels are refused. */
    public boolean updateMapLevel(float level) {
        if (level < minLevel || level > maxLevel) {
            return false;
        }
        iconScale = Math.min(1f, level / 18f);
        draw();
        return true;
    }

    public void updateLocation(LatLng latLng, float accuracy) {
        this.position = latLng;
        this.accuracy = accuracy;
        draw();
    }

    public void setPosition(LatLng latLng) {
        this.position = latLng;
        draw();
    }

    public void reset() {
        position = null;
        accuracy = 0;
        draw();
    }

    private void draw() {
        map.setMyLocation(position, accuracy, iconScale);
    }
}
