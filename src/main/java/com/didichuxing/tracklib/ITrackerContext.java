package com.didichuxing.tracklib;

/** The host's credentials for the tracker gateway. */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
