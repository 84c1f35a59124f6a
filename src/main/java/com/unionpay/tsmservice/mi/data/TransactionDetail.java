package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by TransactionDetailCreator in the order writeToParcel writes. */
public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator<TransactionDetail> CREATOR = new TransactionDetailCreator();
    private String transId, transType, transDate, amount;

    TransactionDetail(Parcel in) {
        transId = in.readString();
        transType = in.readString();
        transDate = in.readString();
        amount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transId);
        dest.writeString(transType);
        dest.writeString(transDate);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
