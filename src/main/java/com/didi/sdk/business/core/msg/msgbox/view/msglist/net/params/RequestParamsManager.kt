package com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params

/** The last page the list has loaded; a load-more asks for the one after it. */
class RequestParamsManager {
    var currentPage = 1
        private set

    fun setPage(page: Int) {
        currentPage = page
    }
}
