package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by AmountCreator in the order writeToParcel writes. */
public class Amount implements Parcelable {
    public static final Parcelable.Creator<Amount> CREATOR = new AmountCreator();
    private String currencyCode, amount;

    Amount(Parcel in) {
        currencyCode = in.readString();
        amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(currencyCode);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
