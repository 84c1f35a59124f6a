package com.didi.payment.base.util;

import android.util.Log;

/** Log lines of the pay modules, tagged with the module and the part that writes them. */
public class PayLogger {
    public static void warn(String module, String tag, String msg) {
        Log.w(module, tag + ": " + msg);
    }
}
