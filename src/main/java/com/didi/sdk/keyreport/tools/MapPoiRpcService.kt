package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

/** Map-poi calls: each goes to the path of its name under the service's base URL. */
interface MapPoiRpcService : RpcService {
    fun fetchEventVoteDetail(params: HashMap<String, Any?>, callBack: RpcService.Callback<EventVoteDetail>)
}
