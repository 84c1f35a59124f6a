/*
 * Implements CommentRepository as a thin adapter over CommentRpcService: each method hands its
 * parameter map and callback straight to the service method of the same name, with no validation
 * or transformation in between.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService.Callback
import java.util.HashMap

class RpcCommentRepository(private val rpcServiceComment: CommentRpcService) : CommentRepository {

    override fun fetchCommentList(params: HashMap<String, Any?>, callBack: Callback<ExpCommentResult>) {
        rpcServiceComment.fetchCommentList(params, callBack)
    }

    /**
     * The nullable config type is kept, so a null config reaches the callback.
     */
    override fun fetchCommentConfig(params: HashMap<String, Any?>, callBack: Callback<ExpCommentConfig?>) {
        rpcServiceComment.fetchCommentConfig(params, callBack)
    }

}
