/*
 * Holds only public constants for this module, including an API level and a version string built
 * from it.
 */
package com.didi.sdk.business.pay.config;

/**
 * 支付sdk配置类
 */
public final class PayConfig {

    public static final boolean debugEnabled = false;

    public static final String kfTag = "kf";
    public static final String hhTag = "hh";
    public static final String kfCode = kfTag;
    public static final String releaseChannel = "release";
    public static final String armAllMode = "armAll";
    public static final String kfArmAllMode = "kfArmAll";
    public static final int apiLevel = 1;
    /**
     * A constant expression, so apiLevel 1 yields "1.0" at compile time, and code using it has the
     * value inlined.
     */
    public static final String version = apiLevel + ".0";
    public static final String packageName = "com.didi.sdk.business.pay.api";
}
