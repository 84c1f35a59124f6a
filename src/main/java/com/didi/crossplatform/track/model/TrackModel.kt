package com.didi.crossplatform.track.model

/** What an SDK's events carry: the SDK's name and version, and the module and resource they concern. */
class TrackModel {
    var name: String? = null
    var sdkVersion: String? = null
    var moduleName: String? = null
    var moduleVersion: String? = null
    var resource: String? = null
}
