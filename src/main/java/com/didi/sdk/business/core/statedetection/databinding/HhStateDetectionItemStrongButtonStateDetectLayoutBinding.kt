/*
 * Binds the strong block's title, description and button views, each found once at construction.
 */
package com.didi.sdk.business.core.statedetection.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/** View binding of hh_state_detection_item_strong_button_state_detect_layout. */
class HhStateDetectionItemStrongButtonStateDetectLayoutBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val desc: TextView = root.findViewById(R.id.desc)
    val button: TextView = root.findViewById(R.id.button)

    companion object {
        // The parent supplies the layout params while the inflater does not attach; addView
        // attaches the view when asked, so the binding's root is always the inflated view itself.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HhStateDetectionItemStrongButtonStateDetectLayoutBinding(inflater.inflate(R.layout.hh_state_detection_item_strong_button_state_detect_layout, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
