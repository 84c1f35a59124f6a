package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of dOrderBoomPrivilege: the privileges of one peak date and range. */
class PrivilegeListResponse : BaseNetResponse() {
    var data: PrivilegeData? = null

    class PrivilegeData {
        var list: List<HookInfoBoom.PrivilegeInfo>? = null
    }
}
