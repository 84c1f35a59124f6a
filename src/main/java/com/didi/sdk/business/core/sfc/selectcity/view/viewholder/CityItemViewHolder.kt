/*
 * Binds a city row to show its address name and, when tapped, returns that address as the activity
 * result and closes the screen. The click handler uses the item captured during bind.
 */
package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.didi.sdk.business.core.sfc.databinding.CityItemViewBinding
import com.didi.sdk.business.core.sfc.selectcity.model.city.CityItem
import java.io.Serializable

class CityItemViewHolder(private val binding: CityItemViewBinding) : BaseViewHolder(binding.root) {
    override fun bind(itemData: ItemData?, position: Int) {
        val item = itemData?.data as? CityItem
        binding.cityName.text = item?.address?.name
        // Set again on each bind so the listener captures this row's current item, not one from an
        // earlier recycled position.
        binding.root.setOnClickListener { view ->
            onItemClicked(this, item, view)
        }
    }

    // Returns the chosen city's address to the hosting activity and closes it.
    private fun onItemClicked(holder: CityItemViewHolder, item: CityItem?, view: View) {
        // If the context is not an Activity, a tap does nothing.
        val activity = holder.binding.root.context as? Activity
        if (activity != null) {
            val resultIntent = Intent()
            // A null item still sends RESULT_OK, with a null extra.
            resultIntent.putExtra("result_city_data", item?.address as Serializable?)
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        }
    }
}
