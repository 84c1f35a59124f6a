/*
 * Shows a StrongInfo item in a multitype list, using the same layout binding as the
 * forbidden-account binder. The description is shown as given, and the button is solid with white
 * text. onBindViewHolder logs a show event on each bind. A tap passes the item's url to
 * SchemeJumper and logs a click.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.SchemeJumper
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.tracker.EventTracker
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusUnregisterViewBinder(private val mContext: Context) :
    ItemViewBinder<StrongInfo, DriverAccountStatusUnregisterViewBinder.ViewHolder>() {

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {

        // Fires on every bind, including rebinds of a recycled row.
        EventTracker.trackShow(1, item.id)

        val binding = holder.binding
        // title
        binding.title.text = item.title

        // desc
        binding.desc.text = item.desc

        // button
        val button = binding.button
        // The button appears only when buttonInfo has non-empty text; the url is not checked.
        if (!TextUtils.isEmpty(item.buttonInfo?.text)) {
            button.visibility = View.VISIBLE
            button.setTextColor(button.resources.getColor(R.color.white))
            button.text = item.buttonInfo?.text
            button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            button.setOnClickListener {
                // Only a null url is skipped; unlike the forbidden binder, an empty string still
                // reaches jump.
                item.buttonInfo?.url?.let {
                    SchemeJumper.getInstance().jump(mContext, it)
                }
                // Logged whether or not a jump happened, with an empty string for a null text.
                EventTracker.trackClick(1, item.id, item.buttonInfo?.text?:"")
            }
        } else {
            // Hidden with GONE so that a recycled row keeps no blank gap.
            button.visibility = View.GONE
        }

    }
}
