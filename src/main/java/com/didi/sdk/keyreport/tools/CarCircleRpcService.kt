package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService

/** Car-circle calls: each goes to the path of its name under the service's base URL. */
interface CarCircleRpcService : RpcService {
    fun postExpComment(request: ExpPostCommentRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
    fun addExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
    fun delExpGreat(request: ExpGreatRequest, callBack: RpcService.Callback<ExpPostCommentEntry>)
}
