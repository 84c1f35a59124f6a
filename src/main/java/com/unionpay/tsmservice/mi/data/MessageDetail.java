package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/** TSM data object passed over IPC; read from a Parcel by MessageDetailCreator in the order writeToParcel writes. */
public class MessageDetail implements Parcelable {
    public static final Parcelable.Creator<MessageDetail> CREATOR = new MessageDetailCreator();
    private String messageId, messageDate, content;

    MessageDetail(Parcel in) {
        messageId = in.readString();
        messageDate = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageId);
        dest.writeString(messageDate);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
