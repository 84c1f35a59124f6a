// Stand-in for the RPC SDK's HTTP marks (com.didichuxing.foundation.net.rpc.http): a reply
// deserializer named by class (the stand-in reads every reply with gson).
package com.didichuxing.foundation.net.rpc.http

class HttpDeserializer
