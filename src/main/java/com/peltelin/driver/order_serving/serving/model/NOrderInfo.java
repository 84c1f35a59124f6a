package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/** The order being served: its id, status, and whether the trip is to be recorded. */
public class NOrderInfo implements Serializable {

    /** The passenger is on board and the trip is under way. */
    public static final int STATUS_SERVING = 4;

    public String mOrderId;
    public int mStatus;
    public RecordInfo mRecordInfo;

    public int getStatus() {
        return mStatus;
    }

    public static class RecordInfo implements Serializable {
        /** 1: record this trip. */
        public Integer flag;
    }
}
