package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/** Push message types (protobuf enum, Wire style): the type a message travels under on the push channel. */
public enum MsgType implements ProtoEnum {
    kMsgTypeOrderRealtimeFeeReqV2(0x0108);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
