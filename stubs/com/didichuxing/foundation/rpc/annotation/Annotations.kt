// Stand-in for the RPC SDK's annotations (com.didichuxing.foundation.rpc.annotation), under the
// names the code uses. RpcServiceFactory reads the path, the timeout and the callback thread.
package com.didichuxing.foundation.rpc.annotation

import kotlin.reflect.KClass

/** timeout in ms of every call of the service */
@Target(AnnotationTarget.CLASS) annotation class twohundredsixtywcumitgh(val twohundredsixtydbpvikdz: Long)
/** the call's path under the service's base URL */
@Target(AnnotationTarget.FUNCTION) annotation class twohundredsixtyhktqldjkz(val twohundredsixtydbpvikdz: String)
/** serializer of the request (the stand-in always sends JSON with gson) */
@Target(AnnotationTarget.FUNCTION) annotation class twohundredsixtyenvumup(val twohundredsixtydbpvikdz: KClass<*>)
/** deserializer of the reply (the stand-in always reads JSON with gson) */
@Target(AnnotationTarget.FUNCTION) annotation class twohundredsixtyrccnvc(val twohundredsixtydbpvikdz: KClass<*>)
/** a request parameter; a map given with an empty name is sent as the body's fields */
@Target(AnnotationTarget.VALUE_PARAMETER) annotation class twohundredsixtydbpvikdz_2(val twohundredsixtydbpvikdz: String)
@Target(AnnotationTarget.VALUE_PARAMETER) annotation class twohundredsixtyekklx(val twohundredsixtydbpvikdz: String)
/** the thread the callback runs on */
@Target(AnnotationTarget.VALUE_PARAMETER) annotation class twohundredsixtyfszdwkln(val twohundredsixtydbpvikdz: ThreadType)
