/*
 * Binds a view that is already inflated rather than inflating one; the view passed must contain
 * icon, title and extra, or construction fails.
 */
package com.didi.sdk.business.core.sfc.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/** View binding of hh_sfc_layout_empty_state.xml. */
class HhSfcLayoutEmptyStateBinding private constructor(val root: View) {
    val icon: ImageView = root.findViewById(R.id.icon)
    val title: TextView = root.findViewById(R.id.title)
    val extra: View = root.findViewById(R.id.extra)

    companion object {
        @JvmStatic
        fun bind(view: View) = HhSfcLayoutEmptyStateBinding(view)
    }
}
