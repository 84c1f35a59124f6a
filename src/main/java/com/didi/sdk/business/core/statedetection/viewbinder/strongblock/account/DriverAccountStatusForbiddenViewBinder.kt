/*
 * Shows one StrongInfo item as a card in a multitype RecyclerView list, with a title, a
 * description and an optional outlined button. onCreateViewHolder inflates the shared button
 * layout without attaching it. onBindViewHolder fills that binding and logs a show event on every
 * bind. A tap jumps to the item's url through SchemeJumper and logs a click. The description is
 * passed through Formatter.format together with the current city id from AppEnvironment.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.account

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.AppEnvironment
import com.didi.sdk.business.api.SchemeJumper
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.data.StateDetectBean.StrongInfo
import com.didi.sdk.business.core.statedetection.tracker.EventTracker
import com.didi.sdk.tools.utils.StringUtils.Formatter
import me.drakeet.multitype.ItemViewBinder

class DriverAccountStatusForbiddenViewBinder(private val mContext: Context) :
    ItemViewBinder<StrongInfo, DriverAccountStatusForbiddenViewBinder.ViewHolder>() {


    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StrongInfo) {

        // Runs on every bind, so a row that scrolls off and back is logged again.
        EventTracker.trackShow(1, item.id)

        val binding = holder.binding
        // title
        binding.title.text = item.title

        // desc
        binding.desc.text = Formatter.format(item.desc, AppEnvironment.getInstance().cityId)

        // button
        val button = binding.button
        // A null buttonInfo, or null or empty text, hides the button; the url is not checked here,
        // so the button can show with no target.
        if (!TextUtils.isEmpty(item.buttonInfo?.text)) {
            button.visibility = View.VISIBLE
            button.setTextColor(button.resources.getColor(R.color.color_333333))
            button.text = item.buttonInfo?.text
            button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_stroke_button)

            // The lambda captures this item; a later bind sets a new listener, so a recycled view
            // does not keep the old item.
            button.setOnClickListener {
                // Skips the jump for a null or empty url, so SchemeJumper only ever gets a
                // non-empty string.
                if (!TextUtils.isEmpty(item.buttonInfo?.url)) {
                    item.buttonInfo?.url?.let {
                        SchemeJumper.getInstance().jump(mContext, it)
                    }

                }
                // Logs the click even when no jump happened; a null text is sent as an empty
                // string.
                EventTracker.trackClick(1, item.id, item.buttonInfo?.text?:"")
            }
        } else {
            // GONE rather than INVISIBLE, so a recycled row that had a button does not keep its
            // space.
            button.visibility = View.GONE
        }
    }
}
