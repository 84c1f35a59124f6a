/*
 * Contract for fetching one page of a tab's data, returning the PagerInfo through
 * NetRequestCallback rather than a return value.
 */
package com.didi.sdk.business.core.msg.api.config

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

interface IMsgData {
    fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>)
}
