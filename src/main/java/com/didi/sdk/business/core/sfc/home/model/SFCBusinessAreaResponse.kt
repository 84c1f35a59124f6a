package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The business areas of the driver's city. */
class SFCBusinessAreaResponse(val data: Data?) : BaseNetResponse() {
    class Data(val list: List<SFCFilterOption>?)
}
