package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object StringUtils {
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    object Formatter {
        @JvmStatic
        fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

        /** The template with its %s/%d placeholders filled; an empty string for no template. */
        @JvmStatic
        fun format(template: String?, vararg args: Any?): String = if (template == null) "" else String.format(template, *args)

        /**
         * The text with every part in {braces} shown in the given size (dp), colour and, if asked,
         * bold; the braces themselves are dropped.
         */
        @JvmStatic
        fun highlight(text: String?, size: Int, color: Int, bold: Boolean): CharSequence {
            val out = SpannableStringBuilder()
            if (text == null) return out
            var start = -1
            for (c in text) {
                when {
                    c == '{' && start < 0 -> start = out.length
                    c == '}' && start >= 0 -> {
                        listOfNotNull(AbsoluteSizeSpan(size, true), ForegroundColorSpan(color), if (bold) StyleSpan(Typeface.BOLD) else null)
                            .forEach { out.setSpan(it, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                        start = -1
                    }
                    else -> out.append(c)
                }
            }
            return out
        }
    }
}
