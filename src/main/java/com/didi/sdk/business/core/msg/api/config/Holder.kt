package com.didi.sdk.business.core.msg.api.config

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A message card in the message-box list; [callBack] tells the list of changed unread counts. */
open class Holder(itemView: View, protected val callBack: ICardFactory.ViewHolderCallBack) : RecyclerView.ViewHolder(itemView)
