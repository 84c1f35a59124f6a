package com.didi.sdk.business.core.sfc.selectcity.model.city

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A city the picker offers, and returns when chosen. */
class SFCCityAddress(@SerializedName("city_id") val cityId: Int, val name: String?) : Serializable
