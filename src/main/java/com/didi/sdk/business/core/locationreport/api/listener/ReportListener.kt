/*
 * Declares a callback interface whose single method takes no arguments and returns nothing.
 */
package com.didi.sdk.business.core.locationreport.api.listener

interface ReportListener {

    fun onReport()

}
