/*
 * Rebuilds NinePatchInfo objects from a Parcel by handing it to NinePatchInfo's parcel
 * constructor, and allocates NinePatchInfo arrays of a requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator<NinePatchInfo> {

    @Override
    public NinePatchInfo createFromParcel(Parcel source) {
        return new NinePatchInfo(source);
    }

    @Override
    public NinePatchInfo[] newArray(int size) {
        return new NinePatchInfo[size];
    }

}
