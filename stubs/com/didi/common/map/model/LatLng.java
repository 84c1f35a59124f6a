// Stand-in for the map SDK's coordinate model (vendor map SDK, not available here).
package com.didi.common.map.model;

public class LatLng {
    public double latitude;
    public double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
