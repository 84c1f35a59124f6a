/*
 * Constants for the offline package download module: update server hosts for three environments,
 * API paths, cache and config file names, a polling interval, and error codes.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_HOST = "https://offline-pkg.example"

    const val LOCAL_ZIP_NAME = "pkgs.zip"

    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"

    const val CACHE_DIR = "pkgdownload"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"

    const val INTERVAL = 60

    const val H5 = "h5"

    /**
     * Every numeric error code in this object is negative and distinct, so each one can be told
     * apart from the others and from zero.
     */
    const val ERROR_NOT_INIT_CODE = -69977

    const val ERROR_SDK_INIT_CODE = -9977

    const val ERROR_LOCAL_UNMAPPED = -59977

    const val ERROR_HIT_ZIP_NO_LATEST = -19977

    const val ERROR_HIT_ZIP = -39977
    const val ERROR_HIT_ZIP_NO_EXISTS = -49977
    const val ERROR_HIT_MAGIC_EXCEPTION = -29977
    const val LOG_NAME = "pkgdownload"

    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val ERROR_MERGE_ZIP_CODE = -39978
    const val ERROR_DELETE_ZIP = -39980
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_IO_ZIP_CODE = -39979
    const val ERROR_UNZIP = -79971
    const val HTTP_ERROR_CODE = -79972

}
