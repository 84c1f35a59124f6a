// Stand-in for the RPC SDK's HTTP-method mark (calls are POSTed).
package com.didichuxing.foundation.net.rpc.http

@Target(AnnotationTarget.FUNCTION) annotation class Post
