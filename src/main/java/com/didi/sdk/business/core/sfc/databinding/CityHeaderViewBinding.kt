/*
 * Wraps an inflated city_header_view layout and looks up its title once, at construction; the
 * private constructor leaves inflate as the only way to make one.
 */
package com.didi.sdk.business.core.sfc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/** View binding of city_header_view.xml. */
class CityHeaderViewBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CityHeaderViewBinding(inflater.inflate(R.layout.city_header_view, parent, attachToParent))
    }
}
