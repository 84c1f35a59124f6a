/*
 * A Wire protobuf message with a single bytes field, built only through its Builder, whose data
 * the private constructor takes over on build.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/** A message of raw bytes on the push channel (protobuf message, Wire style). */
public final class BinaryMsg extends Message {
    /**
     * Field number 1 on the wire, typed as bytes; it stays null if the builder's data was never
     * set.
     */
    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString data;

    private BinaryMsg(Builder builder) {
        data = builder.data;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public ByteString data;

        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
