/*
 * Hook handed a context, coordinates and address; shouldIntercept returns false unless an
 * implementation overrides it.
 */
package com.sdk.poibase;

import android.content.Context;

public interface LocationInterceptor {
    void handleLocation(Context context, double latitude, double longitude, String address);

    default boolean shouldIntercept() {
        return false;
    }
}
