/*
 * Keeps one process-wide ParamsProvider in a static field; getInstance returns null until
 * setInstance is called.
 */
package com.kf.universal.base.holder;

import com.kf.universal.base.provider.api.ParamsProvider;

public class ParamsHolder {

    private static ParamsProvider instance;

    public static ParamsProvider getInstance() {
        return instance;
    }

    public static void setInstance(ParamsProvider instance) {
        ParamsHolder.instance = instance;
    }
}
