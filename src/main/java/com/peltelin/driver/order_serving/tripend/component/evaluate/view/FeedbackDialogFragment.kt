/*
 * Reads the satisfaction from "data_feedbackSatisfaction"; the nullable cast lets it be absent,
 * and then the title is null. Submitting calls the shared EvaluateDialogFragment.submit with
 * "dSubmitFeedback" and a null grade. The listener is told only after the server answers with
 * errno 0.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction

/** The driver's text feedback on the trip, before any satisfaction option was chosen. */
class FeedbackDialogFragment : DialogFragment() {
    /**
     * A plain field, so a re-created fragment needs setSubCommitListener again.
     */
    private var listener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction?
        val text = EditText(requireActivity()).apply { setHint(R.string.hh_main_evaluate_hint) }
        return AlertDialog.Builder(requireActivity()).setTitle(satisfaction?.titleEvaluate).setView(text)
            .setPositiveButton(R.string.hh_main_evaluate_submit) { _, _ ->
                EvaluateDialogFragment.submit("dSubmitFeedback", args.getString("order_id"), null, text.text.toString()) {
                    listener?.onSubmitCommit()
                }
            }.create()
    }
}
