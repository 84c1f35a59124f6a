/*
 * Declares the car-circle comment and like operations that repositories expose; none returns a
 * value, each reports its ExpPostCommentEntry result later through the RPC callback it is handed.
 */
package com.didi.sdk.keyreport.userexp.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didichuxing.foundation.rpc.RpcService.Callback

interface CarCircleRepository {
    fun postExpComment(request: ExpPostCommentRequest, callBack: Callback<ExpPostCommentEntry>)
    fun addExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>)
    fun delExpGreat(request: ExpGreatRequest, callBack: Callback<ExpPostCommentEntry>)
}
