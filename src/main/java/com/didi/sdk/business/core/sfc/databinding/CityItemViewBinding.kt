/*
 * Wraps an inflated city_item_view row and looks up its city_name view once, at construction; the
 * private constructor leaves inflate as the only way to make one.
 */
package com.didi.sdk.business.core.sfc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.sfc.R

/** View binding of city_item_view.xml. */
class CityItemViewBinding private constructor(val root: View) {
    val cityName: TextView = root.findViewById(R.id.city_name)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CityItemViewBinding(inflater.inflate(R.layout.city_item_view, parent, attachToParent))
    }
}
