/*
 * A vertical, centred pair of a fixed-size icon over a text. The icon's image level comes from an
 * option grade or an answer state, and a remote icon URL, when given, is loaded over it. oid and
 * questionId can be written only through setOid and bindQuestion, and are kept for whoever handles
 * the view.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/** One evaluation option or question answer: its icon over its text. */
class EvaluateContentView(context: Context) : LinearLayout(context) {
    private val icon = ImageView(context)
    val textView = TextView(context)
    var oid: String? = null
        private set
    var questionId: String? = null
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // LayoutParams take raw pixels, so the icon is 96 px square on every screen density.
        addView(icon, LayoutParams(ICON_SIZE, ICON_SIZE))
        addView(textView)
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    /** An answer of a question: shown selected once the question is answered. */
    fun bindQuestion(questionAnswerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        this.questionId = questionId
        isSelected = questionAnswerStatus == 1
        icon.setImageLevel(answerState)
        contentDescription = answerText
    }

    fun setContentText(text: String?) {
        textView.text = text
    }

    fun setStateIcon(stateEvaluate: Int, iconUrl: String?) {
        icon.setImageLevel(stateEvaluate)
        // A null or empty URL leaves the drawable chosen by the image level.
        if (!iconUrl.isNullOrEmpty()) Glide.with(icon).load(iconUrl).into(icon)
    }

    fun setTextColorRes(colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    private companion object {
        const val ICON_SIZE = 96
    }
}
