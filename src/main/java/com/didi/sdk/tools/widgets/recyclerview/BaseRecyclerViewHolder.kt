package com.didi.sdk.tools.widgets.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row holder that shows one item of type [T]. */
abstract class BaseRecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(itemData: T?, position: Int)
}
