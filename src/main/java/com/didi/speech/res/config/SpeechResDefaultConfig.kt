/*
 * Holds the mutable fallback resource-list JSON passed to SpeechResConfig's remote lookup.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {

    private const val DEFAULT_RES_LIST = ""

    var defaultResListConfig = DEFAULT_RES_LIST

}
