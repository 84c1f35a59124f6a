/*
 * Parses JSON with one shared Gson into the given type, which may be generic.
 */
package com.didi.speech.res.util

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonHelper {
    private val gson = Gson()

    @JvmStatic fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}
