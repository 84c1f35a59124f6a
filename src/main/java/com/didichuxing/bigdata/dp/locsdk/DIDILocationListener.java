/*
 * Receives each fix the location manager forwards, on the main thread.
 */
package com.didichuxing.bigdata.dp.locsdk;

public interface DIDILocationListener {
    void onLocationChanged(DIDILocation location);
}
