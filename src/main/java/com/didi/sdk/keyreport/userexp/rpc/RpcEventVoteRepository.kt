/*
 * Implements EventVoteRepository by forwarding the parameter map and callback unchanged to
 * MapPoiRpcService.fetchEventVoteDetail; since nothing is returned, any result or failure reaches
 * the caller only through that callback.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.tools.MapPoiRpcService
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService.Callback
import java.util.HashMap

class RpcEventVoteRepository(private val rpcServiceEventVote: MapPoiRpcService) : EventVoteRepository {

    override fun fetchEventVoteDetail(params: HashMap<String, Any?>, callBack: Callback<EventVoteDetail>) {
        rpcServiceEventVote.fetchEventVoteDetail(params, callBack)
    }

}
