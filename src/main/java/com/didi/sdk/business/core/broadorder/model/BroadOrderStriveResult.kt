package com.didi.sdk.business.core.broadorder.model

/** How striving for a broadcast order ended: taken by the driver, or not (cancelled, expired, taken by another). */
class BroadOrderStriveResult(val orderNo: String, val striven: Boolean = false)
