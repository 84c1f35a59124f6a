package com.didichuxing.tracklib.model;

/** A sample that carries the wall-clock time (ms) it was taken at. */
public interface TimedData {
    long getTimeStamp();
}
