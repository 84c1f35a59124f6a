package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by SeAppListItemCreator in the order writeToParcel writes. */
public class SeAppListItem implements Parcelable {
    public static final Parcelable.Creator<SeAppListItem> CREATOR = new SeAppListItemCreator();
    private SeAppDetail seAppDetail;
    private String status;

    SeAppListItem(Parcel in) {
        seAppDetail = in.readParcelable(SeAppDetail.class.getClassLoader());
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(seAppDetail, flags);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
