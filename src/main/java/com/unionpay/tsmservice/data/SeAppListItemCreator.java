/*
 * Rebuilds SeAppListItem objects from a Parcel by handing it to SeAppListItem's parcel
 * constructor, and allocates SeAppListItem arrays of a requested size.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppListItemCreator implements Parcelable.Creator<SeAppListItem> {

    @Override
    public SeAppListItem createFromParcel(Parcel source) {
        return new SeAppListItem(source);
    }

    @Override
    public SeAppListItem[] newArray(int size) {
        return new SeAppListItem[size];
    }

}
