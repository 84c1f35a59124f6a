/*
 * createData sends one "msgbox/list" request per page, with the tab type, page number and page
 * size, and hands the callback straight to the sender. No paging state is kept here, so the caller
 * must track pageNo itself.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.core.msg.api.config.IMsgData
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** The message box's pages, from the server; the reply arrives on the network thread. */
class HHMsgData : IMsgData {
    override fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>) {
        NetRequestSender.getInstance().send(
            NetRequest.Builder().setApiName("msgbox/list").setThreadType(ThreadType.WORKER)
                .addParam("tab_type", tabType).addParam("page_no", pageNo).addParam("page_size", pageSize).build(),
            callback
        )
    }
}
