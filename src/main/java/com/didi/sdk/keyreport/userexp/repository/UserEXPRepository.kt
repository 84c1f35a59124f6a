package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.MapPoiRpcService
import com.didi.sdk.keyreport.userexp.rpc.EventVoteRepository
import com.didi.sdk.keyreport.userexp.rpc.RpcEventVoteRepository

/** The driver's participation in road events (vote detail), over the RPC service. */
class UserEXPRepository(rpcService: MapPoiRpcService) : EventVoteRepository by RpcEventVoteRepository(rpcService)
