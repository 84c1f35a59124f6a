/*
 * Public constants only, including an API level and a version string derived from that level.
 */
package com.didi.sdk.business.securityreport.config;

/**
 * 安全sdk配置类
 */
public final class ApiConfig {

    public static final boolean debugEnabled = false;

    public static final String kfTag = "kf";
    public static final String hhTag = "hh";
    public static final String kfCode = kfTag;
    public static final String releaseChannel = "release";
    public static final String armAllMode = "armAll";
    public static final String kfArmAllMode = "kfArmAll";
    public static final int apiLevel = 1;
    /**
     * With apiLevel 1 this evaluates to "1.0"; editing apiLevel updates it, but any code using
     * either constant must be recompiled.
     */
    public static final String version = apiLevel + ".0";
    public static final String packageName = "com.didi.sdk.business.securityreport.api";
}
