/*
 * Declares the app-level values (identity, token, location, versions, city, current activities)
 * that AppInfo forwards, returning null, false or zero in their place when no implementation is
 * found.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface;

@ServiceProviderInterface
public interface AppInfoProvider {

    /**
     * AppInfo hands this result back as given.
     */
    AppInfoData getSingletonHolder();

    Context getContext();

    String getUid();

    String getDeviceId();

    String getToken();

    String getAppKey();

    String getCityId();

    Activity getCurrentActivity();

    Activity getTopActivity();

    int getAppType();

    String getAppVersionName();

    String getOsVersion();

    boolean isDebug();

    double getLongitude();

    double getLatitude();

    int getVersionCode();

    String getCityName();

    String getChannel();

    String getPhoneNumber();
}
