package com.didi.payment.base.tracking;

/** Hands out the pay modules' tracker, which sends its events through Omega. */
public final class PayTracker {
    private static final TrackerApi TRACKER = new OmegaTracker();

    private PayTracker() {
    }

    public static TrackerApi getInstance() {
        return TRACKER;
    }
}
