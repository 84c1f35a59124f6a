/*
 * Factory contract that builds a Holder for a parent ViewGroup and an integer view type, passing
 * it a callback for unread-count changes.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface ICardFactory {
    /**
     * Nullable result, so callers must handle no Holder.
     */
    fun createCard(parent: ViewGroup, viewType: Int, callBack: ViewHolderCallBack): Holder?

    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
