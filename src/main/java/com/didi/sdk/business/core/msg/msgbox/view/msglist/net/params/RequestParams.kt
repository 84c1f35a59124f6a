package com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params

/** One list request: the tab, how it refreshes (0 refresh, 1 more, 2 refresh after a failure) and the page. */
class RequestParams(val tabType: Int, val refreshType: Int, val pageNumber: Int)
