/*
 * Holds only public constants: a debug flag set to false, a package name, a release channel, and
 * tag, code and mode strings.
 */
package com.didi.sdk.business.securityreport;

/**
 * 安全sdk配置类
 */
public final class SecurityReportConfig {

    public static final boolean debugEnabled = false;
    public static final String packageName = "com.didi.sdk.business.securityreport";
    public static final String releaseChannel = "release";
    public static final String hhCode = "hh";
    public static final String kfTag = "kf";
    /**
     * Holds the same value as kfTag, since it is defined from it.
     */
    public static final String kfCode = kfTag;
    public static final String armAllMode = "armAll";
    public static final String kfArmAllMode = "kfArmAll";
}
