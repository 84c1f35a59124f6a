package com.didi.sdk.business.core.sfc.home.model

/** One choice of a match-list filter (a business area or a destination county). */
class SFCFilterOption(val id: String?, val name: String?)
