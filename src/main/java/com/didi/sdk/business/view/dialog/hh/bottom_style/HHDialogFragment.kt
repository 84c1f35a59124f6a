/*
 * Builds a dialog pinned to the bottom of the screen from a DialogInfo. onViewCreated finds the
 * title, message and button-group views and shows the title only when it is non-empty. It then
 * calls refreshMsgView and refreshButtonViews, both open so subclasses can replace them, and hands
 * over to onViewCreatedImpl. onStart sizes the window to full width at the screen bottom. Button
 * clicks go to the shared DialogManager's config callback when they carry a scheme.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.utils.StringUtils

/**
 * The bottom-style dialog: the DialogInfo's title, message and buttons at the foot of the screen.
 * Subclasses redraw the message and buttons and add their own views in onViewCreatedImpl.
 */
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {
    /**
     * Set in onViewCreated and null before then; subclasses reach them through titleTextView and
     * buttonGroup.
     */
    private var titleView: TextView? = null
    private var msgView: TextView? = null
    private var buttonGroup: LinearLayout? = null

    fun titleTextView(): TextView? = titleView

    fun buttonGroup(): View? = buttonGroup

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.hh_dialog_bottom_style, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView = view.findViewById(R.id.hh_dialog_title)
        msgView = view.findViewById(R.id.hh_dialog_msg)
        buttonGroup = view.findViewById(R.id.hh_dialog_button_group)
        // The title flag is passed to both refresh methods so an override can lay out around a
        // missing title.
        val titleShown = !dialogInfo.title.isNullOrEmpty()
        titleView?.text = dialogInfo.title
        titleView?.visibility = if (titleShown) View.VISIBLE else View.GONE
        // The return value alone sets visibility, so an override that returns false hides the
        // message view even if it set text.
        val msgShown = refreshMsgView(dialogInfo.content, dialogInfo.highlightColor, dialogInfo.contentGravity, dialogInfo.contentMaxLineCount, titleShown)
        msgView?.visibility = if (msgShown) View.VISIBLE else View.GONE
        refreshButtonViews(dialogInfo.buttons, titleShown, msgShown)
        onViewCreatedImpl(view, savedInstanceState)
    }

    /**
     * Runs last, after the default title, message and buttons are in place, so subclass views can
     * build on them.
     */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    /** Fills the message view; false when there is no message to show. */
    open fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        // A layout without a message view and a null or empty content both count as not shown.
        val msg = msgView ?: return false
        if (content.isNullOrEmpty()) return false
        // With a highlight color, the text goes through StringUtils.Formatter.highlight with the
        // parsed color; Color.parseColor throws on a string it cannot read as a color.
        msg.text = if (highlightColor == null) content else StringUtils.Formatter.highlight(content, 16, Color.parseColor(highlightColor), true)
        msg.gravity = contentGravity
        msg.maxLines = contentMaxLineCount
        return true
    }

    /** One button each, side by side; a click opens the button's scheme, if any, and closes the dialog. */
    open fun refreshButtonViews(button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        val group = buttonGroup ?: return
        // Earlier buttons are removed first, so calling this again replaces the row instead of
        // appending to it.
        group.removeAllViews()
        // Each button has width 0 and weight 1, so the row splits evenly: three buttons take a
        // third each.
        button.forEach { info ->
            group.addView(Button(requireContext()).apply {
                text = info.text
                setOnClickListener {
                    // The callback is reached only when the button has a scheme and DialogManager
                    // has a config; the dialog is dismissed in every case.
                    if (!info.scheme.isNullOrEmpty()) DialogManager.getInstance().config?.callback?.handleButtonSchemeClick(requireActivity(), info)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Applied after super.onStart on each start, so the full-width, content-high size at
            // the bottom holds whenever the dialog comes back.
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
