/*
 * Shows a full-screen guide dialog that cannot be cancelled, with a confirm button that reports
 * back through OnOperateListener. The companion show builds the dialog and hands it to
 * DialogManager with the current activity's fragment manager. Window setup runs in onCreateView
 * before the view is returned, and a top offset is applied once layout has run.
 */
package com.didi.sdk.business.core.home.component.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.databinding.HhHomeSfcLayoutGuideDialogBinding
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.tools.utils.WindowUtils
import com.didi.sdk.tools.utils.ktx.appContext
import com.sdk.address.util.StatusBarUtils
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment

class SFCGuideDialog(
    private val listener: OnOperateListener
) : SimpleBaseDialogFragment() {
    /**
     * Inflated once, when the object is constructed, with the application context instead of the
     * inflater given to onCreateView, so every onCreateView call returns this same root.
     */
    private val binding = HhHomeSfcLayoutGuideDialogBinding.inflate(LayoutInflater.from(appContext))
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setupWindow()
        initListener()
        return binding.root
    }

    private fun setupWindow() {
        // The safe call on dialog leaves the background unchanged when no dialog exists yet.
        WindowUtils.setBackground(dialog?.window, R.color.transparent, true)
        setParams(
            SimpleBaseDialogFragment.DialogConfig.DialogParams().apply {
                // With back-press and outside-touch cancelling both off, the confirm button is the
                // only place this class dismisses the dialog.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                setHeight(WindowManager.LayoutParams.MATCH_PARENT)
                setStyle(DialogFragment.STYLE_NO_FRAME)
            }.build()
        )
        adaptTopOffset()
    }

    // Once laid out, moves the root down when its top on screen lies under the status bar.
    private fun adaptTopOffset() {
        binding.rootLayout.post {
            val location = IntArray(2)
            binding.rootLayout.getLocationOnScreen(location)
            val y = location.getOrNull(1) ?: return@post
            if (y < StatusBarUtils.getStatusBarHeight(appContext)) {
                val params = binding.rootLayout.layoutParams as? MarginLayoutParams
                // With a status bar 72 high and the root's top at y 0, the top margin becomes 72,
                // which moves the top just below the status bar.
                params?.topMargin = StatusBarUtils.getStatusBarHeight(appContext) - y
                binding.rootLayout.layoutParams = params
            }
        }
    }

    private fun initListener() {
        binding.confirmButton.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still showing.
            listener.onClickIKnown()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Implemented by the caller of show; its single callback fires when the confirm button is
     * tapped.
     */
    interface OnOperateListener {
        fun onClickIKnown()
    }

    companion object {
        fun show(listener: OnOperateListener) {
            val activity = ActivityProvider.getInstance().currentActivity
            val dialog = SFCGuideDialog(listener)
            // When ActivityProvider reports no current activity, a null fragment manager is passed
            // on to DialogManager.
            DialogManager.getInstance().show(activity?.supportFragmentManager, dialog, 0)
        }
    }
}
