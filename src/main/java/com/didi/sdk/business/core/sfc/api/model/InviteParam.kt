package com.didi.sdk.business.core.sfc.api.model

/** The order to invite, and the travel to invite it into (a new travel when null). */
class InviteParam(val oid: String, val travelId: String? = null)
