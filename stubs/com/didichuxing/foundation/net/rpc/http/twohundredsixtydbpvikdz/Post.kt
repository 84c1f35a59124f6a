// Stand-in for the RPC SDK's HTTP-method mark, under the name the code uses (calls are POSTed).
package com.didichuxing.foundation.net.rpc.http.twohundredsixtydbpvikdz

@Target(AnnotationTarget.FUNCTION) annotation class twohundredsixtyowtxy
