package com.didi.sdk.business.core.sfc.selectcity.model.city

/** One city row of the city list. */
class CityItem(val address: SFCCityAddress?)
