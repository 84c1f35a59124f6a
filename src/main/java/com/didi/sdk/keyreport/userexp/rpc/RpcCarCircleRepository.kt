/*
 * Implements CarCircleRepository by passing each request and its callback unchanged to the
 * injected CarCircleRpcService, so results, errors and callback threading all come from that
 * service.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.tools.CarCircleRpcService
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService.Callback

class RpcCarCircleRepository(private val rpcServiceCarCircle: CarCircleRpcService) : CarCircleRepository {
    override fun postExpComment(request: ExpPostCommentRequest, callBack: Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.postExpComment(request, callBack)
    }

    /**
     * addExpGreat and delExpGreat share ExpGreatRequest and the ExpPostCommentEntry result type,
     * differing only in which service method receives them.
     */
    override fun addExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.addExpGreat(request, callBack)
    }

    override fun delExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>) {
        rpcServiceCarCircle.delExpGreat(request, callBack)
    }
}
