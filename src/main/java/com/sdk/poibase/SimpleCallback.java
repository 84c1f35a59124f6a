/*
 * Single-method callback signalling that some work has finished, with no data.
 */
package com.sdk.poibase;

public interface SimpleCallback {
    void onDone();
}
