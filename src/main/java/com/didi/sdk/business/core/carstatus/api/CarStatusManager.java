/*
 * Holds whether the driver is online as one process-wide flag that callers set and read.
 */
package com.didi.sdk.business.core.carstatus.api;

/** Whether the driver is online (taking orders). */
public final class CarStatusManager {
    private static final CarStatusManager INSTANCE = new CarStatusManager();
    /**
     * Volatile, so a change made on one thread is seen by the others.
     */
    private volatile boolean online;

    public static CarStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
