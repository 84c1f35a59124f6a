/*
 * Binds the privilege item layout's title, content and tag views once, so a holder reads them as
 * fields instead of looking them up on each bind.
 */
package com.didi.sdk.business.core.carstatus.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.intercept.view.TagLayout

/** View binding of hh_carstatus_order_boom_privilege_item. */
class HhCarstatusOrderBoomPrivilegeItemBinding private constructor(
    val root: View,
    val tvTitle: TextView,
    val tvContent: TextView,
    val tagLayout: TagLayout,
) {
    companion object {
        /**
         * The view is added to parent only when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.hh_carstatus_order_boom_privilege_item, parent, attachToParent))

        /**
         * requireViewById throws if any of the three ids is missing under root, so a wrong layout
         * fails here rather than later.
         */
        @JvmStatic
        fun bind(root: View) = HhCarstatusOrderBoomPrivilegeItemBinding(root, root.requireViewById(R.id.tv_title),
            root.requireViewById(R.id.tv_content), root.requireViewById(R.id.tag_layout))
    }
}
