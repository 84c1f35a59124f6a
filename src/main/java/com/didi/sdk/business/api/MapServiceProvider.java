package com.didi.sdk.business.api;

/** The map service's types: a place on the map. */
public interface MapServiceProvider {
    interface Poi {
    }
}
