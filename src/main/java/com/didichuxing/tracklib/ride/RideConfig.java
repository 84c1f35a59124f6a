package com.didichuxing.tracklib.ride;

/** Thresholds of the ride low-speed check: accuracy in metres, speeds in km/h. */
public class RideConfig {
    private static final RideConfig instance = new RideConfig();

    public static RideConfig getInstance() {
        return instance;
    }

    public float getMaxAccuracy() {
        return 50f;
    }

    public float getMaxSpeed() {
        return 25f;
    }

    public float getMinAverageSpeed() {
        return 5f;
    }
}
