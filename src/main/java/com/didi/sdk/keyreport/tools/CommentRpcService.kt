package com.didi.sdk.keyreport.tools

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

/** Road-condition comment calls: each goes to the path of its name under the service's base URL. */
interface CommentRpcService : RpcService {
    fun fetchCommentList(params: HashMap<String, Any?>, callBack: RpcService.Callback<ExpCommentResult>)
    fun fetchCommentConfig(params: HashMap<String, Any?>, callBack: RpcService.Callback<ExpCommentConfig?>)
}
