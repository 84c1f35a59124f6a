/*
 * Holds the fields every cross-platform event shares and turns them into a map under o_ keys.
 */
package com.didi.crossplatform.track.model

/** The fields every cross-platform event carries: project, framework, engine and page/module. */
class TrackConfig {
    var projectName: String? = null
    var frameworkName: String? = null
    var frameworkVersion: String? = null
    var engineName: String? = null
    var engineVersion: String? = null
    var pageUrl: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null

    /**
     * Builds a new map on each call, with null for unset fields, so callers can add to it without
     * changing the config.
     */
    fun parseMap(): MutableMap<String, Any?> = mutableMapOf(
        "o_project" to projectName, "o_framework" to frameworkName, "o_framework_version" to frameworkVersion,
        "o_engine" to engineName, "o_engine_version" to engineVersion, "o_page_url" to pageUrl,
        "o_module" to moduleName, "o_module_version" to moduleVersion,
    )
}
