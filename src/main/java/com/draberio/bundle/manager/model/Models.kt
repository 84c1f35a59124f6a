package com.draberio.bundle.manager.model

/** A bundle version as the bundle server lists it and as the device keeps it once installed. */
open class BundleInfo {
    var name: String = ""
    var version: String = ""
    var url: String? = null
    var md5: String? = null
    var size: Long = 0
    var priority: Int = 0
}

class SingleBundle : BundleInfo()

class BatchBundle {
    var bundles: List<BundleInfo> = emptyList()
}

/** An empty version asks for the latest one. */
class SingleBundleRequest(val name: String, val version: String)

class BundleRequest(val bundles: List<SingleBundleRequest>)

/** What a bundle request ends in: a [com.draberio.bundle.manager.core.GetBundleStatus] value, and the bundle's meta on success. */
data class DRNBundleResult(var status: Int = 0, var message: String? = null, var meta: DrnBundleMeta? = null)

/** A bundle's meta.json: its JS files, resources, and the other bundles (sub-modules) it runs on. */
class DrnBundleMeta {
    var name: String = ""
    var version: String = ""
    var subModules: List<SubModule> = emptyList()
    var files: List<BundleFile> = emptyList()
    var resources: List<Resource> = emptyList()

    class SubModule {
        var name: String = ""
        var version: String = ""
        var fileName: String = ""
        var path: String? = null
    }

    class BundleFile {
        var name: String = ""
        var relativePath: String? = null
        var path: String? = null
    }

    class Resource {
        var relativePath: String = ""
        var path: String? = null
    }
}
