// Stands in for the security SDK's user-info hook: the app tells the SDK who is signed in.
package com.didi.security.wireless.adapter;

public interface UserInfoProvider {
    String getPhone();

    String getUid();

    String getTicket();

    void onInit(int code);
}
