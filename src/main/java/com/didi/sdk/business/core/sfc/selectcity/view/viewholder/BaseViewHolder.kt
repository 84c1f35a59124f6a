/*
 * Defines the common holder base whose rows carry an integer type and an untyped data payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.view.View
import com.didi.sdk.tools.widgets.recyclerview.BaseRecyclerViewHolder

abstract class BaseViewHolder(itemView: View) : BaseRecyclerViewHolder<BaseViewHolder.ItemData>(itemView) {
    /**
     * Subclasses cast data to their own model type.
     */
    interface ItemData {
        val type: Int
        val data: Any?
    }
}
