package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.CommentRpcService
import com.didi.sdk.keyreport.userexp.rpc.CommentRepository
import com.didi.sdk.keyreport.userexp.rpc.RpcCommentRepository

/** Road-condition comments and their config, over the RPC service. */
class UserExpCommentRepository(rpcService: CommentRpcService) : CommentRepository by RpcCommentRepository(rpcService)
