/*
 * Inflates the guide dialog layout with no parent and finds its root and confirm views once, at
 * construction.
 */
package com.didi.sdk.business.core.home.databinding

import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.core.home.R

/** View binding of hh_home_sfc_layout_guide_dialog.xml. */
class HhHomeSfcLayoutGuideDialogBinding private constructor(val root: View) {
    /**
     * A missing id fails here at once, because the fields are non-null.
     */
    val rootLayout: View = root.findViewById(R.id.root_layout)
    val confirmButton: View = root.findViewById(R.id.confirm_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HhHomeSfcLayoutGuideDialogBinding(inflater.inflate(R.layout.hh_home_sfc_layout_guide_dialog, null, false))
    }
}
