/*
 * Keeps location fixes whose accuracy is within the configured maximum, then judges the whole
 * batch by speed in filterLocations. isLowSpeed reports the flag set by the last filterLocations
 * call and is false before any call.
 */
package com.didichuxing.tracklib.ride;

import com.didichuxing.tracklib.ILocation;

import java.util.ArrayList;
import java.util.List;

public class RideLocationFilter {

    private List<ILocation> locations = new ArrayList<>(10);
    private boolean lowSpeed;

    public void addLocation(ILocation locationEntity) {
        if (locationEntity != null && locationEntity.getAccuracy() <= RideConfig.getInstance().getMaxAccuracy()) {
            locations.add(locationEntity);
        }
    }

    public void clear() {
        locations.clear();
    }

    public List<ILocation> filterLocations() {
        double speedSum = 0;
        lowSpeed = true;
        if (!locations.isEmpty()) {
            // speeds are in m/s, thresholds in km/h
            for (ILocation location : locations) {
                if (location.getSpeed() * 3.6 > RideConfig.getInstance().getMaxSpeed()) {
                    lowSpeed = false;
                }
                speedSum += location.getSpeed() * 3.6;
            }
            // Example: speeds of 2 and 4 m/s become 7.2 and 14.4 km/h, an average of 10.8. If that
            // is under the minimum, a new empty list is returned.
            if (speedSum / locations.size() < RideConfig.getInstance().getMinAverageSpeed()) {
                lowSpeed = false;
                return new ArrayList<>();
            }
        } else {
            lowSpeed = false;
        }
        return locations;
    }

    public boolean isLowSpeed() {
        return lowSpeed;
    }
}
