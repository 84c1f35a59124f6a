/*
 * Inflates hh_sfc_fragment_unavailable with no parent, so the root's own layout_ attributes are
 * not applied, and binds the included empty_state view through HhSfcLayoutEmptyStateBinding.
 */
package com.didi.sdk.business.core.sfc.databinding

import android.view.LayoutInflater
import android.view.View
import com.didi.sdk.business.core.sfc.R

/** View binding of hh_sfc_fragment_unavailable.xml. */
class HhSfcFragmentUnavailableBinding private constructor(val root: View) {
    val contentView: View = root.findViewById(R.id.content_view)
    val emptyState = HhSfcLayoutEmptyStateBinding.bind(root.findViewById(R.id.empty_state))

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            HhSfcFragmentUnavailableBinding(inflater.inflate(R.layout.hh_sfc_fragment_unavailable, null, false))
    }
}
