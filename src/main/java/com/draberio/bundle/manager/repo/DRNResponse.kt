package com.draberio.bundle.manager.repo

/** The bundle server's reply: code 0 with data, or an error code and message. */
class DRNResponse<T> {
    var code: Int = -1
    var message: String? = null
    var data: T? = null
}
