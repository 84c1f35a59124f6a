/*
 * Holds no members, and its private constructor stops any outside code from creating an instance.
 */
package com.didi.sdk.business.pay.config;

/**
 * 空占位类，不可实例化
 */
public final class ConfigUtils {

    private ConfigUtils() {
    }
}
