/*
 * Unmarshals TransactionDetail objects from a Parcel. The raw Parcelable.Creator overrides return
 * Object and forward to typed helpers, so all field reading is done by the
 * TransactionDetail(Parcel) constructor and array allocation by the helper below.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return createTransactionDetailArray(size);
    }

    /**
     * Called by createFromParcel above, which hands back this same instance typed as Object, so
     * callers of the raw interface cast it.
     */
    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * Returns size null slots for the Parcel to fill; a negative size throws NegativeArraySizeException.
     */
    public final TransactionDetail[] createTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }
}
