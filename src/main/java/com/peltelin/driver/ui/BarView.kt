package com.peltelin.driver.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.didichuxing.ui.core.UIComponent
import org.json.JSONObject

/**
 * A bar of the page that the server fills: `{"title": ..., "buttons": [{"text": ..., "click_id": ...}]}`;
 * a tap on a button gives its click id. No JSON hides the bar.
 */
class BarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), UIComponent {
    override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) {
        removeAllViews()
        visibility = if (json == null) GONE else VISIBLE
        json ?: return
        json.optString("title").takeIf { it.isNotEmpty() }?.let { addView(TextView(context).apply { text = it }) }
        val buttons = json.optJSONArray("buttons") ?: return
        for (i in 0 until buttons.length()) {
            val button = buttons.getJSONObject(i)
            addView(Button(context).apply {
                text = button.optString("text")
                setOnClickListener { callback?.onClick(button.optString("click_id")) }
            })
        }
    }
}
