package com.didi.drn.datamodel

/** One DRN page instance: which bundle and module it runs, from the page's arguments. */
class DRNInstanceInfo {
    var bundleName: String = ""
    var moduleName: String = ""
    var url: String? = null
}
