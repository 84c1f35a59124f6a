/*
 * Builds message-box list cards. For a given view type, it inflates the matching layout against
 * the parent and wraps the view in a holder that gets the caller's callback. Types 0 to 3 map to
 * text, speaker, image and service-notice cards, and any other type yields null.
 */
package com.peltelin.driver.message

import android.view.LayoutInflater
import android.view.ViewGroup

import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory
import com.peltelin.driver.R
import com.peltelin.driver.message.holder.ImageHolder
import com.peltelin.driver.message.holder.ServiceNoticeHolder
import com.peltelin.driver.message.holder.SpeakerHolder
import com.peltelin.driver.message.holder.TextHolder

class HHCardFactory: ICardFactory{
    override fun createCard(parent: ViewGroup, viewType: Int, callBack: ICardFactory.ViewHolderCallBack): Holder? {
        val holder: Holder? = when (viewType) {
            0 -> {
                // With attachToRoot false, the item view itself is returned and not yet added to
                // the parent, but the parent still supplies its layout params.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                TextHolder(view, callBack)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                SpeakerHolder(view, callBack)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                ImageHolder(view, callBack)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                ServiceNoticeHolder(view, callBack)
            }
            else -> null
        }
        // Callers must handle null, which is returned for any view type outside 0 to 3.
        return holder
    }

}
