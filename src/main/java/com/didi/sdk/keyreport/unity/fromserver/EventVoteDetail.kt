package com.didi.sdk.keyreport.unity.fromserver

/** The drivers' votes on whether a reported road event is still there. */
data class EventVoteDetail(val eventId: String? = null, val agreeCount: Int = 0, val disagreeCount: Int = 0)
