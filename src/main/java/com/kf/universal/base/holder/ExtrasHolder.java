/*
 * Keeps one process-wide ExtrasProvider in a static field, returned as-is and null until
 * setProvider runs.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.provider.api.ExtrasProvider;

public class ExtrasHolder {

    private static ExtrasProvider provider;

    public static ExtrasProvider getProvider() {
        return provider;
    }

    public static void setProvider(ExtrasProvider provider) {
        ExtrasHolder.provider = provider;
    }
}
