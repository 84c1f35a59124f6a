/*
 * Rebuilds SeAppDetail objects from a Parcel by handing it to SeAppDetail's parcel constructor,
 * and allocates SeAppDetail arrays of a requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator<SeAppDetail> {

    @Override
    public SeAppDetail createFromParcel(Parcel in) {
        return new SeAppDetail(in);
    }

    @Override
    public SeAppDetail[] newArray(int size) {
        return new SeAppDetail[size];
    }
}
