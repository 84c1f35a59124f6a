// Stand-in for the RPC SDK's annotations (com.didichuxing.foundation.rpc.annotation). RpcServiceFactory
// reads the path, the timeout and the callback thread.
package com.didichuxing.foundation.rpc.annotation

import kotlin.reflect.KClass

/** timeout in ms of every call of the service */
@Target(AnnotationTarget.CLASS) annotation class Timeout(val value: Long)
/** the call's path under the service's base URL */
@Target(AnnotationTarget.FUNCTION) annotation class Path(val value: String)
/** serializer of the request (the stand-in always sends JSON with gson) */
@Target(AnnotationTarget.FUNCTION) annotation class Serialization(val value: KClass<*>)
/** deserializer of the reply (the stand-in always reads JSON with gson) */
@Target(AnnotationTarget.FUNCTION) annotation class Deserialization(val value: KClass<*>)
/** a request parameter; a map given with an empty name is sent as the body's fields */
@Target(AnnotationTarget.VALUE_PARAMETER) annotation class Name(val value: String)
@Target(AnnotationTarget.VALUE_PARAMETER) annotation class twohundredsixtyekklx(val value: String)
/** the thread the callback runs on */
@Target(AnnotationTarget.VALUE_PARAMETER) annotation class TargetThread(val value: ThreadType)
