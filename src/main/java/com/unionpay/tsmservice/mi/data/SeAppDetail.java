package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by SeAppDetailCreator in the order writeToParcel writes. */
public class SeAppDetail implements Parcelable {
    public static final Parcelable.Creator<SeAppDetail> CREATOR = new SeAppDetailCreator();
    private String appAid, appName, appVersion;

    SeAppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appAid);
        dest.writeString(appName);
        dest.writeString(appVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
