/*
 * Declares one asynchronous request for event vote details, taking a parameter map and delivering
 * the result through an RPC callback.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService.Callback
import java.util.HashMap

interface EventVoteRepository {

    fun fetchEventVoteDetail(
        params: HashMap<String, Any?>,
        callBack: Callback<EventVoteDetail>
    )
}
