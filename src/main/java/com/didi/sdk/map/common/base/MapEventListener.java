package com.didi.sdk.map.common.base;

/** Listener a map view notifies of its events. */
public interface MapEventListener {
}
