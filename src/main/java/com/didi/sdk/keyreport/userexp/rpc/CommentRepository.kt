/*
 * Declares asynchronous requests for comment lists and comment configuration, each taking a
 * parameter map and answering through an RPC callback.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService.Callback
import java.util.HashMap

interface CommentRepository {

    fun fetchCommentList(
        params: HashMap<String, Any?>,
        callBack: Callback<ExpCommentResult>
    )

    /**
     * The callback type is nullable, so implementations may deliver a null config.
     */
    fun fetchCommentConfig(
        params: HashMap<String, Any?>,
        callBack: Callback<ExpCommentConfig?>
    )
}
