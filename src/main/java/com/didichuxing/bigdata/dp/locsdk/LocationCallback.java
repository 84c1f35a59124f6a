package com.didichuxing.bigdata.dp.locsdk;

/** Answers a one-off location request; the fix may be null or invalid. */
public interface LocationCallback {
    void onLocationUpdate(int type, DIDILocation location);
}
