package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The destination counties reachable from the driver's city. */
class SFCDestCountyResponse(val data: Data?) : BaseNetResponse() {
    class Data(val list: List<SFCFilterOption>?)
}
