// Stand-in for the RPC SDK's client types (com.didichuxing.foundation.rpc): a named transport and
// its request/response kinds; HttpRpcClient is the one this stand-in has.
package com.didichuxing.foundation.rpc

interface RpcRequest
interface RpcResponse
interface RpcClient<Q : RpcRequest, S : RpcResponse>
