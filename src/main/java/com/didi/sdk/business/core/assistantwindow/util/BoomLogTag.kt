/*
 * Log tag shared by the order-peak log lines.
 */
package com.didi.sdk.business.core.assistantwindow.util

object BoomLogTag {
    const val TAG = "OrderBoom"
}
