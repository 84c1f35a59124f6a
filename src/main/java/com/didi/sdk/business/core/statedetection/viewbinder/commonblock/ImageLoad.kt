package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Shows the image at url (cleared when there is none). */
fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}
