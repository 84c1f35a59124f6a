/*
 * Shows one satisfaction option from its arguments "data_evaluate", "is_evaluated" and "order_id".
 * These must be set before the dialog is shown, because requireArguments throws when there are
 * none. submit is shared with FeedbackDialogFragment: it posts the order id, the grade and the
 * text to the given API. It runs onDone only on a reply with errno 0, and logs the server's
 * message otherwise.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestSender
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate

/**
 * One satisfaction option in detail. Before the driver evaluated (is_evaluated 0) it takes a comment
 * and submits the option; after, it only shows the chosen option's explanation.
 */
class EvaluateDialogFragment : DialogFragment() {
    /**
     * A plain field, so a fragment re-created by the system has no callback until
     * setOnSubmitCallback is called again.
     */
    private var onSubmit: (() -> Unit)? = null

    fun setOnSubmitCallback(callback: () -> Unit) {
        onSubmit = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The cast throws if "data_evaluate" is missing or holds another type.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val builder = AlertDialog.Builder(requireActivity()).setTitle(content.iconText).setMessage(content.explainText)
        // Only the value 1 counts as evaluated, and a missing key reads as 0, so the comment form
        // is shown. The close button has no listener and only dismisses the dialog.
        if (args.getInt("is_evaluated") == 1) return builder.setPositiveButton(R.string.hh_main_evaluate_close, null).create()
        val comment = EditText(requireActivity()).apply { setHint(R.string.hh_main_evaluate_hint) }
        return builder.setView(comment).setPositiveButton(R.string.hh_main_evaluate_submit) { _, _ ->
            submit("dSubmitEvaluate", args.getString("order_id"), content.stateEvaluate, comment.text.toString(), onSubmit)
        }.create()
    }

    companion object {
        /** Sends the driver's evaluation of the order; onDone runs once the server took it. */
        internal fun submit(api: String, oid: String?, state: Int?, text: String, onDone: (() -> Unit)?) {
            NetRequestSender.getInstance().send(NetRequest.Builder().setApiName(api).addParam("oid", oid)
                .addParam("state_evaluate", state).addParam("content", text).build(), object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                    // A null result or a non-zero errno is sent to onReceiveError, so onDone does
                    // not run.
                    if (result?.errno == 0) onDone?.invoke() else onReceiveError(id, result)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // Only logs; the dialog is already closed and nothing is retried.
                    ApiLogger.getInstance().error("fail to submit evaluation: ${response?.errmsg}")
                }
            })
        }
    }
}
