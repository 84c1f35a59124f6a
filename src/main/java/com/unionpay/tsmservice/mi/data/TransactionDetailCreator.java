package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createTransactionDetail(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return createTransactionDetailArray(i);
    }

    public final TransactionDetail createTransactionDetail(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    /**
     * Returns i null slots for the Parcel to fill; a negative i throws NegativeArraySizeException.
     */
    public final TransactionDetail[] createTransactionDetailArray(int i) {
        return new TransactionDetail[i];
    }
}
