package com.didi.drn.util.interceptor

/** What an interceptor chain passes on: a request carrying [body], and the response it gets. */
class Request<V>(val body: V?)

class Response<T>(val body: T?)
