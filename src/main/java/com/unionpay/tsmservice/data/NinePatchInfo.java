package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by NinePatchInfoCreator in the order writeToParcel writes. */
public class NinePatchInfo implements Parcelable {
    public static final Parcelable.Creator<NinePatchInfo> CREATOR = new NinePatchInfoCreator();
    private String name;
    private byte[] chunk;

    NinePatchInfo(Parcel in) {
        name = in.readString();
        chunk = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByteArray(chunk);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
