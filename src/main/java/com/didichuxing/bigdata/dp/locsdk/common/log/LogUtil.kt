/*
 * Exposes the logcat Logger object through the logger property.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

object LogUtil {
    val logger = Logger
}
