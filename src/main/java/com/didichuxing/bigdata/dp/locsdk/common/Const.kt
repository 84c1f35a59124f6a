package com.didichuxing.bigdata.dp.locsdk.common

/**
 * Desc: 一些常数的统一
 *
 */
object Const {

    //** 组件标识，需要唯一
    const val SDK_TAG = "DLS"

    /**
     * Every const val is inlined at compile time, so callers must be rebuilt after a change.
     */
    const val IS_OPEN_CHECK = false

    //** debug模式，需要上线的时候必须关掉
    const val IS_DEBUG = false
    const val IS_HOOK_APOLLO = false

    /**
     * gps 来源 系统源
     */
    const val GPS_SOURCE_SYSTEM = 0

    /**
     * gps 来源 蓝牙gps相对值
     */
    const val GPS_SOURCE_BLUETOOTH_RELATIVE = 11

    /**
     * gps 来源 蓝牙gps 绝对值
     */
    const val GPS_SOURCE_BLUETOOTH_ABSOLUTE = 12
}
