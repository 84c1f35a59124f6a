package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by UpdateInfoCreator in the order writeToParcel writes. */
public class UpdateInfo implements Parcelable {
    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();
    private String type, desc;

    UpdateInfo(Parcel in) {
        type = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
