package com.didichuxing.tracklib;

/** A location fix as the tracker reads it: accuracy in metres, speed in m/s. */
public interface ILocation {
    float getAccuracy();

    float getSpeed();
}
