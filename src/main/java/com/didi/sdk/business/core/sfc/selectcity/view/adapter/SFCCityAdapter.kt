/*
 * Binds a flat list of typed rows: each row's type picks the view holder, and binding is left to
 * that holder, given the row and its position.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.databinding.CityHeaderViewBinding
import com.didi.sdk.business.core.sfc.databinding.CityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityHeaderViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityItemViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType

/** The city list: header rows and city rows, by each row's ItemViewType. */
class SFCCityAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Pairs a view type with the model that the row's holder binds.
     */
    class Row(override val type: Int, override val data: Any?) : BaseViewHolder.ItemData

    /**
     * Only assigning a new list redraws, because the setter calls notifyDataSetChanged; replace
     * the list rather than changing it in place.
     */
    var items: List<BaseViewHolder.ItemData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // CITY_HEADER gets a header holder; every other type, not only CITY_ITEM, gets a city-row
        // holder.
        return if (viewType == ItemViewType.CITY_HEADER) CityHeaderViewHolder(CityHeaderViewBinding.inflate(inflater, parent, false))
        else CityItemViewHolder(CityItemViewBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = holder.bind(items[position], position)
}
