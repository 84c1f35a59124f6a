package com.kf.universal.open.param;

/** The order a pay page is opened for; Tracker reports it with every pay event. */
public class UniversalPayParams {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public int source;
    public boolean isPrepay;
}
