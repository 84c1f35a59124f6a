package com.didichuxing.bigdata.dp.locsdk.common.log.helper

/** The fusion engine's log lines, written to the location SDK's business log. */
object LogHelper {
    fun write(log: String) = com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.logBamai(log)
}
