// Stand-in for the security SDK's app-info collector (called by this name in AddressParam): the app's
// version name from the package manager and its app id from the app's environment setting.
package com.didichuxing.security.safecollector;

import android.content.Context;

import com.didi.sdk.business.api.AppEnvironment;

public class twohundredsixtyjfcpnwlj {

    /** The app's version name. */
    public static String twohundredsixtyhktqldjkz(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's id. */
    public static String twohundredsixtyhpqlydnr(Context context) {
        return AppEnvironment.getInstance().appId();
    }
}
