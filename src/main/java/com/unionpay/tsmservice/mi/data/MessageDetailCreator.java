/*
 * Rebuilds MessageDetail objects from a Parcel for Android's Parcelable machinery. The raw Creator
 * overrides return Object and delegate to typed helpers, so all reading happens in the
 * MessageDetail(Parcel) constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createMessageDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createMessageDetailArray(size);
    }

    public final MessageDetail createMessageDetail(Parcel parcel) {
        return new MessageDetail(parcel);
    }

    public final MessageDetail[] createMessageDetailArray(int size) {
        return new MessageDetail[size];
    }
}
