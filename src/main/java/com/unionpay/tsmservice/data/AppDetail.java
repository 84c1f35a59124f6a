package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by AppDetailCreator in the order writeToParcel writes. */
public class AppDetail implements Parcelable {
    public static final Parcelable.Creator<AppDetail> CREATOR = new AppDetailCreator();
    private String appAid, appName, appVersion;

    AppDetail(Parcel in) {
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
