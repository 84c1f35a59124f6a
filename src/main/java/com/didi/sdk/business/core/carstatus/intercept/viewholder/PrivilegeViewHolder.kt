/*
 * Binds privilege entries from the order-boom hook info into RecyclerView rows through the
 * multitype ItemViewBinder. onCreateViewHolder inflates a view-binding layout and wraps it in
 * ViewHolder, and onBindViewHolder then fills the title, the highlighted content and the tag list
 * from one item.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.UiTools
import com.didi.sdk.tools.utils.StringUtils

import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion is first initialised, and then shared by every bound
         * row.
         */
        private val HIGHLIGHT_COLOR = UiTools.getColor(R.color.color_FA6528)
    }

    protected override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the inflated view to RecyclerView, which adds item views
        // itself.
        val binding = HhCarstatusOrderBoomPrivilegeItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    protected override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        // The content goes through the highlight formatter with the shared colour before being
        // set, rather than being assigned as plain text like the title.
        UiTools.setText(
            holder.binding.tvContent,
            StringUtils.Formatter.highlight(
                item.content,
                24,
                HIGHLIGHT_COLOR,
                true
            )
        )
        // Tags are handed directly to the layout, which handles displaying them.
        holder.binding.tagLayout.setTags(item.tags)
    }

    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
