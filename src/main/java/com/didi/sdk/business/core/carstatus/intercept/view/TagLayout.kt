/*
 * A row of text tags, horizontal by LinearLayout's default, rebuilt from scratch on each setTags
 * call.
 */
package com.didi.sdk.business.core.carstatus.intercept.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of short tags. */
class TagLayout(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setTags(tags: List<String>?) {
        // Clearing first means a null or empty list leaves the row blank.
        removeAllViews()
        tags?.forEach { tag -> addView(TextView(context).apply { text = tag; setPadding(0, 0, 16, 0) }) }
    }
}
