/*
 * Rebuilds AppDetail objects from a Parcel by handing it to AppDetail's parcel constructor, and
 * allocates AppDetail arrays of a requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDetailCreator implements Parcelable.Creator<AppDetail> {

    @Override
    public AppDetail createFromParcel(Parcel in) {
        return new AppDetail(in);
    }

    @Override
    public AppDetail[] newArray(int size) {
        return new AppDetail[size];
    }
}
