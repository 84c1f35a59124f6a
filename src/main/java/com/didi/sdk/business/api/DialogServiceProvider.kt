package com.didi.sdk.business.api

import android.view.Gravity

/** The dialog service's models: what a dialog shows and its buttons. */
interface DialogServiceProvider {
    /** A title, a message ({braced} parts shown in highlightColor) and the buttons under them. */
    class DialogInfo(
        val title: String? = null,
        val content: String? = null,
        val highlightColor: String? = null,
        val contentGravity: Int = Gravity.CENTER,
        val contentMaxLineCount: Int = Int.MAX_VALUE,
        val buttons: List<DialogButtonInfo> = emptyList()
    ) {
        /** A button's text and the scheme its click opens (none: it only closes the dialog). */
        class DialogButtonInfo(val text: String? = null, val scheme: String? = null)
    }
}
