package com.didi.sdk.keyreport.userexp.repository

import com.didi.sdk.keyreport.tools.CarCircleRpcService
import com.didi.sdk.keyreport.userexp.rpc.CarCircleRepository
import com.didi.sdk.keyreport.userexp.rpc.RpcCarCircleRepository

/** Car-circle comments and likes, over the RPC service. */
class UserExpCarCircleRepository(rpcService: CarCircleRpcService) : CarCircleRepository by RpcCarCircleRepository(rpcService)
