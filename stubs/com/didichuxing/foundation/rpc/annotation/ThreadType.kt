// Stand-in for the RPC SDK's callback-thread choice (com.didichuxing.foundation.rpc): MAIN delivers
// results on the main thread, WORKER on the network thread.
package com.didichuxing.foundation.rpc.annotation

enum class ThreadType { MAIN, WORKER }
