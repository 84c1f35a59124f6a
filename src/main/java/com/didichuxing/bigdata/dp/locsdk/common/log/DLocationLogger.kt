/*
 * Passes each message on to the location SDK's LogHelper.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

object DLocationLogger {
    fun log(msg: String) = LogHelper.logBamai(msg)
}
