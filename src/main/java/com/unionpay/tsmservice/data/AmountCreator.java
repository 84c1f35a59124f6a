/*
 * Rebuilds Amount objects from a Parcel by passing the parcel to Amount's parcel constructor, and
 * allocates empty Amount arrays.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AmountCreator implements Parcelable.Creator<Amount> {

    @Override
    public Amount createFromParcel(Parcel in) {
        return new Amount(in);
    }

    @Override
    public Amount[] newArray(int size) {
        return new Amount[size];
    }
}
