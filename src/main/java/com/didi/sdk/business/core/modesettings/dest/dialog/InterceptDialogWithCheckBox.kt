/*
 * Bottom-style dialog fragment that hides its title, notifies an optional callback once its view
 * exists, and sets the button group's top margin depending on whether the message view is shown.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.hh.bottom_style.HHDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : HHDialogFragment(dialogInfo) {
    /**
     * Stays null until a callback is set, so view creation then notifies nobody.
     */
    private  var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack? = null
    interface  OnInterceptPageInitCallBack {
            fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }
    /**
     * The callback only fires if it is set before onViewCreatedImpl runs.
     */
    fun setOnInterceptPageInitCallBack(callback:OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback?.onViewInit(this@InterceptDialogWithCheckBox)
    }
    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // The message arguments are ignored here; only the title view is hidden.
        titleTextView()?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        // The base class builds the buttons first, so the margin below is applied to the final
        // layout.
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val layoutParams = buttonGroup()?.layoutParams
        // Layout params of any other type are left as they are.
        if (layoutParams is LinearLayout.LayoutParams) {
            // With a message shown the margin is the 34dp resource, otherwise the 0dp resource.
            layoutParams.topMargin = if (msgViewShown) resources.getDimensionPixelSize(R.dimen._34_dp) else resources.getDimensionPixelSize(R.dimen._0_dp)
            buttonGroup()?.layoutParams = layoutParams
        }
    }
}
