package com.didi.sdk.foundation.net

/** Every server reply carries errno (0 = success) and errmsg; area responses extend it. */
open class BaseNetResponse(@JvmField var errno: Int = 0, @JvmField var errmsg: String? = null)
