/*
 * Loads one page of a message-box tab through the data source in MsgCenter's config, and reports
 * to the one Callback set beforehand. If the config or data source is missing, the error is
 * reported at once, on the calling thread. Otherwise the tab, the page number and PAGE_SIZE go to
 * createData, and the answer is passed on without its id.
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net

import com.didi.sdk.business.core.msg.api.MsgCenter
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Asks the message center's data source for a page of a tab. */
class MsgTabRequest {
    interface Callback {
        fun onReceiveResponse(result: PagerInfo?)
        fun onReceiveError()
    }

    /**
     * Read only when an answer arrives, so a request made before setCallback loses its answer.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun requestList(tabType: Int, pageNumber: Int) {
        val msgData = MsgCenter.config?.msgData ?: return run { callback?.onReceiveError() }
        msgData.createData(tabType, pageNumber, PAGE_SIZE, object : NetRequestCallback<PagerInfo> {
            override fun onReceiveResponse(id: String?, result: PagerInfo?) {
                callback?.onReceiveResponse(result)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback?.onReceiveError()
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
