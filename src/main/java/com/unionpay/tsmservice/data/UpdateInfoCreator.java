/*
 * Rebuilds UpdateInfo objects from a Parcel by handing it to UpdateInfo's parcel constructor, and
 * allocates UpdateInfo arrays of a requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {

    @Override
    public UpdateInfo createFromParcel(Parcel source) {
        return new UpdateInfo(source);
    }

    @Override
    public UpdateInfo[] newArray(int size) {
        return new UpdateInfo[size];
    }

}
