package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.api.HotMapApi
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding
import com.didi.sdk.business.core.statedetection.tracking.EventTracker
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class CommonHotMapRecommendViewBinder(
    private val mContext: Context,
    private val callback: (navInfo: MapServiceProvider.NavInfo?, position: Int) -> Unit
)
    : ItemViewBinder<StateDetectHotMapRecommendResponse.RecommendData, CommonHotMapRecommendViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding.inflate(inflater, parent, false)

        // Each card has its own adapter and list; the item binder hands each entry's nav info and
        // position straight to callback.
        return ViewHolder(binding).apply {
            multiTypeAdapter.register(StateDetectHotMapRecommendResponse.RecommendData.Item::class.java, CommonHotMapRecommendItemViewBinder(mContext) { navInfo, position ->
                callback.invoke(navInfo, position)
            })
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectHotMapRecommendResponse.RecommendData) {
        // Fires on every bind of a non-empty card, including rebinds after scrolling. A card with
        // no entries is still bound, so a recycled holder shows none of the card it last showed.
        if (!item.items.isNullOrEmpty()) EventTracker.trackExpose()

        val multiTypeAdapter = holder.multiTypeAdapter
        val items = holder.items
        holder.binding.apply {
            ivHeadIcon.loadImage(item.headIcon)

            tvTitle.text = item.title

            cardLayout.setOnClickListener {
                EventTracker.trackClick()
                HotMapApi.getInstance().openHotMap(mContext)
            }

            rvTags.let { rv ->
                rv.layoutManager = KfLinearLayoutManager(mContext)
                rv.isFocusableInTouchMode = false
                rv.adapter = multiTypeAdapter

                items.clear()
                // Every entry except the last one shows a divider
                val entries = item.items.orEmpty()
                entries.forEachIndexed { index, entry ->
                    entry.setShowDivider(index != entries.lastIndex)
                }
                items.addAll(entries)
                multiTypeAdapter.items = items
                // The whole list is replaced, so a full refresh is needed.
                multiTypeAdapter.notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemCommonHotmapRecommendCardLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        val multiTypeAdapter = MultiTypeAdapter()
        val items = ArrayList<Any>()
    }

}
