/*
 * Binds a header row by showing the title taken from its CityHeaderItem payload.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import com.didi.sdk.business.core.sfc.databinding.CityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.city.CityHeaderItem

class CityHeaderViewHolder(private val binding: CityHeaderViewBinding) : BaseViewHolder(binding.root) {
    override fun bind(itemData: ItemData?, position: Int) {
        // A null item or a payload of another type yields a null title, so the text is cleared
        // rather than a cast failing.
        binding.title.text = (itemData?.data as? CityHeaderItem)?.title
    }
}
