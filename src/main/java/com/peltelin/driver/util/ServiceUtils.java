package com.peltelin.driver.util;

import android.content.Context;

public class ServiceUtils {

    /** The named system service, or null when there is no context or no such service. */
    public static Object getSystemService(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }

    /** The same lookup under the name the tools module uses. */
    public static Object getService(Context context, String name) {
        return getSystemService(context, name);
    }
}
