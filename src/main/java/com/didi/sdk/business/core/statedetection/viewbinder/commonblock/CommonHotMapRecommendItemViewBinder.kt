/*
 * Renders one hot area of the recommendation card for a multitype adapter. It fills the name and
 * description, shows the divider according to the item's own flag, and routes a click to onClick.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse.RecommendData.Item
import me.drakeet.multitype.ItemViewBinder

/** One hot area of the recommendation card; a click hands its nav info and position to onClick. */
class CommonHotMapRecommendItemViewBinder(
    private val context: Context,
    private val onClick: (navInfo: MapServiceProvider.NavInfo?, position: Int) -> Unit
) : ItemViewBinder<Item, CommonHotMapRecommendItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.hh_state_detection_item_common_hotmap_recommend_item_layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: Item) {
        holder.name.text = item.name
        holder.desc.text = item.desc
        // GONE, not INVISIBLE, so a hidden divider takes no space.
        holder.divider.visibility = if (item.divider) View.VISIBLE else View.GONE
        // getPosition is read at click time, so the position passed is the holder's current one,
        // not the one at binding.
        holder.itemView.setOnClickListener { onClick(item.navInfo, getPosition(holder)) }
    }

    /**
     * Looks up its three views once, when the holder is made.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val desc: TextView = view.findViewById(R.id.tv_desc)
        val divider: View = view.findViewById(R.id.divider)
    }
}
