/*
 * Binds the hot-map recommendation card's head icon, title, card area and tag list, each looked up
 * once when the binding is made.
 */
package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.R

/** View binding of hh_state_detection_item_common_hotmap_recommend_card_layout. */
class HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding private constructor(val root: View) {
    val ivHeadIcon: ImageView = root.findViewById(R.id.iv_head_icon)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val cardLayout: View = root.findViewById(R.id.card_layout)
    val rvTags: RecyclerView = root.findViewById(R.id.rv_tags)

    companion object {
        // Inflates against parent so that its layout params apply, but never attaches through the
        // inflater; with attachToParent the view is added afterwards by addView, and a null parent
        // means it is added nowhere.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_card_layout, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
