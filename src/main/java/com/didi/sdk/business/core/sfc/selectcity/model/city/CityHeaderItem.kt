package com.didi.sdk.business.core.sfc.selectcity.model.city

/** A section title of the city list. */
class CityHeaderItem(val title: String?)
