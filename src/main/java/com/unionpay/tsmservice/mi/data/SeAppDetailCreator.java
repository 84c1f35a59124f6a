/*
 * Rebuilds SeAppDetail instances from a Parcel. The raw Creator overrides return Object and hand
 * off to typed methods, so reading the fields is left to the SeAppDetail(Parcel) constructor.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createSeAppDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createSeAppDetailArray(size);
    }

    public final SeAppDetail createSeAppDetail(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    public final SeAppDetail[] createSeAppDetailArray(int size) {
        return new SeAppDetail[size];
    }
}
