/*
 * Public compile-time constants only: a debug flag fixed at false, tag, channel and mode strings,
 * and a package name; there is no logic.
 */
package com.didi.sdk.business.omega.api;

/**
 * OmegaSDK配置类
 */
public final class OmegaConfig {

    public static final boolean debugEnabled = false;
    public static final String kfTag = "kf";
    public static final String hhCode = "hh";
    public static final String releaseChannel = "release";

    /**
     * Defined from kfTag, so both always hold the same value.
     */
    public static final String kfCode = kfTag;
    public static final String armAllMode = "armAll";
    public static final String kfArmAllMode = "kfArmAll";
    public static final String packageName = "com.didi.sdk.business.omega.api";
}
