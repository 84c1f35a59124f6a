/*
 * A Wire message carrying an order's real-time fee. It is filled through its Builder and built as
 * an object with final fields. Protobuf tags 1 to 4 hold the order id, the timestamp, the
 * plutus_data string and the total fee as a string.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/** The real-time fee of an order in service, pushed as MsgType.kMsgTypeOrderRealtimeFeeReqV2 (protobuf message, Wire style). */
public final class OrderRealtimeFeeReqV2 extends Message {
    /**
     * The value to read for timestamp when it is unset; the constructor keeps a null builder value
     * as null.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String plutus_data;

    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        plutus_data = builder.plutus_data;
        total_fee = builder.total_fee;
        // Hands the builder to the Wire Message base, which takes its remaining state from it,
        // such as unknown fields.
        setBuilder(builder);
    }

    /**
     * The fields are public and can be set directly or through the chaining setters before build.
     */
    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
