package com.didi.payment.base.tracking;

/** The entrance and pay type one pay flow is tracked under. */
public class TrackSession {
    private final String payMethodEntrance;
    private final String entrance;
    private final String payType;

    public TrackSession(String payMethodEntrance, String entrance, String payType) {
        this.payMethodEntrance = payMethodEntrance;
        this.entrance = entrance;
        this.payType = payType;
    }
}
