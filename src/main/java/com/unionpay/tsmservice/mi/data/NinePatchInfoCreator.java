/*
 * Unmarshals NinePatchInfo from a Parcel. Both untyped Parcelable.Creator overrides forward to
 * typed helpers: one calls the NinePatchInfo(Parcel) constructor, and the other allocates an array
 * of empty slots of the requested size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createNinePatchInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createNinePatchInfoArray(size);
    }

    public final NinePatchInfo createNinePatchInfo(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    public final NinePatchInfo[] createNinePatchInfoArray(int size) {
        return new NinePatchInfo[size];
    }
}
