package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;

import com.didichuxing.tracklib.ILocation;
import com.didichuxing.tracklib.model.TimedData;

/** A device fix as the location SDK hands it out. */
public class DIDILocation implements ILocation, TimedData {
    private final Location location;

    public DIDILocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public float getAccuracy() {
        return location.getAccuracy();
    }

    @Override
    public float getSpeed() {
        return location.getSpeed();
    }

    @Override
    public long getTimeStamp() {
        return location.getTime();
    }

    /** A fix inside the coordinate ranges and not at the 0,0 placeholder. */
    public boolean isValid() {
        double lat = getLatitude(), lng = getLongitude();
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && (lat != 0 || lng != 0);
    }
}
