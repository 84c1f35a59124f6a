/*
 * Rebuilds UpdateInfo from a Parcel. The untyped Creator overrides delegate to typed helpers, and
 * reading is done in the UpdateInfo(Parcel) constructor, while newArray returns an array of empty
 * slots of the given size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createUpdateInfo(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createUpdateInfoArray(size);
    }

    public final UpdateInfo createUpdateInfo(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public final UpdateInfo[] createUpdateInfoArray(int size) {
        return new UpdateInfo[size];
    }
}
