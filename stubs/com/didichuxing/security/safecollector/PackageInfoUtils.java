// Stand-in for the security SDK's package-info collector: the package name from the context, the
// app's version name from the package manager and its app id from the app's environment setting.
package com.didichuxing.security.safecollector;

import android.content.Context;

import com.didi.sdk.business.api.AppEnvironment;

public class PackageInfoUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The app's version name. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's id. */
    public static String getAppId(Context context) {
        return AppEnvironment.getInstance().appId();
    }
}
