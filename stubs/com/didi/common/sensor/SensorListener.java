// Stand-in for the map SDK's map-status listener (vendor map SDK, not available here).
package com.didi.common.sensor;

public interface SensorListener {
    void onMapStatusChanged(float mapLevel, float rotate, float skew);
}
