package com.didi.sdk.business.core.sfc.selectcity.model.city

import com.didi.sdk.foundation.net.BaseNetResponse

/** The cities carpool runs in, in titled groups. */
class SFCCityListResponse(val data: Data?) : BaseNetResponse() {
    class Data(val list: List<Group>?)

    class Group(val title: String?, val cities: List<SFCCityAddress>?)
}
