package com.didi.sdk.business.api.appinfo;

/** App info held as one value, as the provider hands it out. */
public class AppInfoData {
}
