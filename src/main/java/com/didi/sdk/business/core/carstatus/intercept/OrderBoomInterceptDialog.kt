/*
 * Builds the intercept's view in code: a list of the peak's privileges and two buttons. The peak
 * is read from the arguments. A PrivilegeListViewModel fetches the privileges for the peak's date
 * and range, and the list redraws when they arrive. Each button closes the dialog and reports its
 * code to OrderBoomInterceptBizController.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController.Companion.BUNDLE_KEY_CALENDAR_NOTICE_INFO
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.intercept.viewholder.PrivilegeViewHolder
import com.didi.sdk.business.core.home.orderboom.viewmodel.PrivilegeListViewModel
import me.drakeet.multitype.MultiTypeAdapter

/** The order-peak intercept: the peak's privileges, "remind me" and "close". */
class OrderBoomInterceptDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val hook = requireArguments().getSerializable(BUNDLE_KEY_CALENDAR_NOTICE_INFO) as HookInfoBoom
        // Each PrivilegeInfo row is drawn by PrivilegeViewHolder.
        val adapter = MultiTypeAdapter().apply { register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewHolder()) }
        ViewModelProvider(this).get(PrivilegeListViewModel::class.java).apply {
            // Observed with the dialog itself as owner, so updates stop once it is destroyed.
            privilegeData.observe(this@OrderBoomInterceptDialog) {
                // A null reply or a null list shows an empty list.
                adapter.items = it?.list.orEmpty()
                adapter.notifyDataSetChanged()
            }
            // Runs on every onCreateView, so a recreated view fetches the list again.
            requestPrivilegeList(hook.boomDate.orEmpty(), hook.boomRange.orEmpty())
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter })
            addView(button(R.string.hh_carstatus_boom_notice, OrderBoomInterceptBizController.BUTTON_NOTICE))
            addView(button(R.string.hh_carstatus_boom_close, OrderBoomInterceptBizController.BUTTON_CLOSE))
        }
    }

    private fun button(text: Int, type: Int) = Button(requireContext()).apply {
        setText(text)
        setOnClickListener {
            // The copy is made before dismiss, so the controller gets a bundle separate from the
            // dismissed dialog's arguments.
            val bundle = Bundle(requireArguments())
            dismiss()
            OrderBoomInterceptBizController.onButtonClick(type, bundle)
        }
    }
}
